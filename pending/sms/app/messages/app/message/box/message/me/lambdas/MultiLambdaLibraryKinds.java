// Kinds of MultiLambda that copy kotlin-reflect and okhttp internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.lambdas;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import sms.app.messages.app.message.box.message.me.naming.Logger2;
import kotlin.collections.SetsKt;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.resolve.CursorUtil;
import sms.app.messages.app.message.box.message.me.descriptors.MemberDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.PropertyItem;
import sms.app.messages.app.message.box.message.me.descriptors.MessagePart;
import sms.app.messages.app.message.box.message.me.protos.FunctionProto;
import sms.app.messages.app.message.box.message.me.protos.PropertyProto;
import sms.app.messages.app.message.box.message.me.items.ItemId;
import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoSource;
import sms.app.messages.app.message.box.message.me.classinfo.ExcludedNames;
import sms.app.messages.app.message.box.message.me.holders.FunctionHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ClassHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ContextData;
import sms.app.messages.app.message.box.message.me.deserialization.ContextHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ContextLookup;
import sms.app.messages.app.message.box.message.me.deserialization.LoadTarget;
import sms.app.messages.app.message.box.message.me.errors.ErrorType;
import sms.app.messages.app.message.box.message.me.errors.ErrorFactory;
import sms.app.messages.app.message.box.message.me.types.ModelRef;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.types.BubbleSource;
import sms.app.messages.app.message.box.message.me.types.ClassProvider;
import sms.app.messages.app.message.box.message.me.types.ClassTypeProvider;
import sms.app.messages.app.message.box.message.me.types.ModelWrapper;
import sms.app.messages.app.message.box.message.me.types.Supertypes;
import sms.app.messages.app.message.box.message.me.types.TypeInfo;
import sms.app.messages.app.message.box.message.me.tls.CertificateList;
import sms.app.messages.app.message.box.message.me.handshake.CertificateSource;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

/**
 * Zero-argument function whose result depends on branch and whose input comes from target, cast to
 * whatever that branch expects. invoke handles some kinds inline and passes others to one of three
 * helpers that switch on branch again. The helpers collect names, collect a list (certificates,
 * loaded annotations or a held function's result), or collect candidates. Kinds 0 to 9 and 12 are
 * handled; any other value throws.
 */
public final class MultiLambdaLibraryKinds extends Lambda implements Function0 {

    /**
     * Fixed at construction and read by invoke and every helper; it also decides what type target
     * is cast to.
     */
    public final int branch;
    /**
     * Declared as Object so one class can serve every kind. If target's real type does not match
     * branch, the cast throws ClassCastException.
     */
    public final Object target;

    public MultiLambdaLibraryKinds(final Object target, final int i) {
        super(0);
        this.branch = i;
        this.target = target;
    }

    public final Set collectNames() {
        switch (this.branch) {
            case 3: {
                final ClassHolder classHolder = (ClassHolder)this.target;
                // Calling getClass throws NullPointerException here if target is null, before any
                // work starts.
                classHolder.getClass();
                // A HashSet collapses names that appear in several supertypes or also in the
                // proto, so each name is held once.
                final HashSet set = new HashSet();
                final LoadTarget loadTarget = classHolder.loadTarget;
                // Walks every supertype of the provider's class and keeps the names of members
                // that are MessagePart or PropertyItem instances; other descriptors are skipped.
                final Iterator iterator = ((ClassTypeProvider)(ClassProvider) loadTarget.getProvider()).getSupertypes().iterator();
                while (iterator.hasNext()) {
                    final Iterator iterator2 = ((Collection) CursorUtil.getContributedDescriptors(((BubbleType)iterator.next()).getMemberScope(), null, 3)).iterator();
                    while (iterator2.hasNext()) {
                        final MemberDescriptor memberDescriptor = (MemberDescriptor)iterator2.next();
                        if (memberDescriptor instanceof MessagePart || memberDescriptor instanceof PropertyItem) {
                            set.add(memberDescriptor.getName());
                        }
                    }
                }
                // Function and property names are stored in the class proto as ids and are turned
                // into names through the context's name resolver.
                final List functionList = loadTarget.getClassProto().getFunctionList();
                NullChecks.checkExpressionNotNull(functionList, "classProto.functionList");
                final Iterator<FunctionProto> iterator3 = functionList.iterator();
                while (iterator3.hasNext()) {
                    set.add(Logger2.getName(loadTarget.getContext().getNameResolver(), iterator3.next().getName()));
                }
                final List propertyList = loadTarget.getClassProto().getPropertyList();
                NullChecks.checkExpressionNotNull(propertyList, "classProto.propertyList");
                final Iterator<PropertyProto> iterator4 = propertyList.iterator();
                while (iterator4.hasNext()) {
                    set.add(Logger2.getName(loadTarget.getContext().getNameResolver(), iterator4.next().getName()));
                }
                return SetsKt.plus(set, (Iterable)set);
            }
            default: {
                final ContextHolder contextHolder = (ContextHolder) this.target;
                final Set classNames = contextHolder.getClassNames();
                // Kind 4 returns null when the holder has no class names. Otherwise it returns the
                // union of function, property and class names.
                if (classNames == null) {
                    return null;
                }
                return SetsKt.plus(SetsKt.plus(contextHolder.getFunctionNames(), (Iterable)((ContextData) ContextHolder.getData(contextHolder)).getPropertyNames()), (Iterable)classNames);
            }
        }
    }

    public final List collectCertificates() {
        switch (this.branch) {
            case 9: {
                // Kind 9 reads a function from the holder that may be absent. A null function
                // gives a null list; otherwise the function's result is cast to List and returned
                // as is.
                final Function0 function = FunctionHolder.getFunction((FunctionHolder)this.target);
                if (function == null) {
                    return null;
                }
                return (List)function.invoke();
            }
            case 5: {
                final ContextLookup contextLookup = (ContextLookup)this.target;
                // Kind 5 loads annotations for the lookup's proto, using the context's annotation
                // loader and name resolver, and turns them into a list.
                return CollectionUtils.toList(ContextLookup.getContext(contextLookup).getComponents().getAnnotationLoader().loadAnnotations(contextLookup.getProto(), ContextLookup.getContext(contextLookup).getNameResolver()));
            }
            default: {
                // The default branch, used by kind 12, requires a certificate list. It casts every
                // certificate to X509Certificate, so a certificate of any other kind throws
                // ClassCastException.
                final CertificateList list = CertificateSource.getCertificateList((CertificateSource)this.target);
                NullChecks.checkNotNull(list);
                final Iterable iterable = (Iterable)list.getCertificates();
                // The initial capacity comes from CollectionUtils2.sizeOrDefault of the source; it
                // affects allocation only, not the contents.
                final ArrayList<X509Certificate> list2 = new ArrayList<X509Certificate>(CollectionUtils2.sizeOrDefault(iterable));
                for (final Certificate next : (Iterable<Certificate>) iterable) {
                    list2.add((X509Certificate)next);
                }
                return list2;
            }
        }
    }

    public final Collection collectCandidates() {
        switch (this.branch) {
            case 0: {
                final DescriptorHolder descriptorHolder = (DescriptorHolder) this.target;
                // Kind 0 passes every descriptor the holder's scope contributes through the
                // holder's own filter.
                return descriptorHolder.filterDescriptors(CursorUtil.getContributedDescriptors(DescriptorHolder.getScope(descriptorHolder), null, 3));
            }
            default: {
                // Kind 2 works in two passes: first it keeps items that are neither hidden nor in
                // the excluded set, then it maps the kept items to their values, in order. For
                // example, items a (hidden), b and c (excluded) yield only b's value.
                final Iterable iterable = (Iterable)((ClassInfoSource) this.target).getInfo().getItems();
                final ArrayList<Object> list = new ArrayList<Object>();
                for (final Object next : iterable) {
                    final ItemId item = (ItemId)next;
                    if (!item.isHidden() && !ExcludedNames.getExcluded().contains(item)) {
                        list.add(next);
                    }
                }
                final ArrayList list2 = new ArrayList(CollectionUtils2.sizeOrDefault(list));
                final Iterator<Object> iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    list2.add(((ItemId)iterator2.next()).getValue());
                }
                return list2;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 10 and 11, and anything above 12, have no case and reach the
        // IllegalStateException.
        switch (this.branch) {
            case 12: {
                return this.collectCertificates();
            }
            case 9: {
                return this.collectCertificates();
            }
            case 8: {
                // Kind 8 builds an error type tagged CANNOT_COMPUTE_ERASED_BOUND, with the
                // target's string form as its detail.
                return ErrorFactory.createErrorType(ErrorType.CANNOT_COMPUTE_ERASED_BOUND, ((TypeInfo)this.target).toString());
            }
            case 7: {
                return Logger2.convert(BubbleSource.getValue((BubbleSource)this.target));
            }
            case 6: {
                // Kind 6 computes the provider's supertypes again on every call and wraps them in
                // a new Supertypes.
                final Collection collection = ((ClassProvider)this.target).computeSupertypes();
                return new Supertypes(collection);
            }
            case 5: {
                return this.collectCertificates();
            }
            case 4: {
                return this.collectNames();
            }
            case 3: {
                return this.collectNames();
            }
            case 2: {
                return this.collectCandidates();
            }
            case 1: {
                final ModelRef ref = ((ModelWrapper)this.target).getRef();
                // getClass acts as a null check on the ref before a new wrapper is created from
                // it.
                ref.getClass();
                return ModelWrapper.create(ref);
            }
            case 0: {
                return this.collectCandidates();
            }
            default:
                throw new IllegalStateException("Unknown kind " + branch);
        }
    }
}
