// Kinds of ActionFunction that copy kotlin-reflect and okhttp (CertificateChainCleaner) internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.support;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.certs.CertificateSource;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.classifiers.ClassTypeRef;
import sms.app.messages.app.message.box.message.me.classifiers.ParamHolder;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.config.ContextHolder;
import sms.app.messages.app.message.box.message.me.errors.IllegalTypeException;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.parser.AnnotationResolver;
import sms.app.messages.app.message.box.message.me.parser.ReflectionSource;
import sms.app.messages.app.message.box.message.me.parser.StreamParser;
import sms.app.messages.app.message.box.message.me.tls.CertificateList;
import sms.app.messages.app.message.box.message.me.tls.CertificateProvider;
import sms.app.messages.app.message.box.message.me.tls.TrustHolder;
import sms.app.messages.app.message.box.message.me.types.BubbleType;

/**
 * Zero-argument function that runs one of several merged bodies, chosen by $arity, on up to three
 * untyped operands whose roles change with the kind. Kind 0 resolves a Java generic supertype,
 * kind 1 parses a stream, and kinds 2 and 3 both build certificate lists through certificates().
 */
public final class ActionFunctionLibraryKinds extends Lambda implements Function0 {
    // Selects which of the merged bodies runs in invoke().
    public final int $arity;
    /**
     * Role per kind: 0 a BubbleType, 1 a ReflectionSource, 2 and 3 a CertificateProvider.
     */
    public final Object receiver;
    /**
     * Role per kind: 0 a ClassRef used only in error messages, 1 a ByteArrayInputStream, 2 a List
     * of certificates, 3 a CertificateList.
     */
    public final Object second;
    /**
     * Role per kind: 0 a ReflectedType, 1 a ContextHolder, 2 a hostname String, 3 a TrustHolder.
     */
    public final Object third;

    /**
     * The operands come first and the kind last; super(0) gives the Lambda an arity of zero to
     * match Function0.
     */
    public ActionFunctionLibraryKinds(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.$arity = i;
        this.receiver = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 2 takes its branch, and every other kind falls to default, which is how kind 3 reaches
     * the second branch.
     */
    public final List certificates() {
        switch (this.$arity) {
            case 2:
                CertificateSource certificateSource = ((CertificateProvider) this.receiver).getCertificateSource();
                // A missing source or a null answer from it both fall back to the caller's own
                // certificate list in second.
                List names = certificateSource == null ? null : certificateSource.getCertificates((String) this.third, (List) this.second);
                if (names == null) {
                    names = (List) this.second;
                }
                ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(names));
                // Each element is cast to X509Certificate, so any other Certificate type throws
                // ClassCastException here.
                for (Certificate certificate : (Iterable<Certificate>) names) {
                    result.add((X509Certificate) certificate);
                }
                return result;
            default:
                // Unlike kind 2, this branch requires a source: a null one throws
                // NullPointerException at checkNotNull. The hostname comes from the trust config,
                // and the list is returned as the source gives it, without casts.
                CertificateSource certificateSource2 = ((CertificateProvider) this.receiver).getCertificateSource();
                Intrinsics.checkNotNull(certificateSource2);
                List items = ((CertificateList) this.second).getItems();
                return certificateSource2.getCertificates(((TrustHolder) this.third).getTrustConfig().getHostname(), items);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                ParamHolder superType = ((BubbleType) this.receiver).getTypeInfo().getSuperType();
                // Only a class reference can be matched against Java reflection, so any other
                // supertype fails at once with code 2.
                if (!(superType instanceof ClassTypeRef)) {
                    throw new IllegalTypeException("Supertype not a class: " + superType, 2);
                }
                Class resolve = ClassResolver.resolve((ClassTypeRef) superType);
                if (resolve == null) {
                    throw new IllegalTypeException("Unsupported superclass of " + ((ClassRef) this.second) + ": " + superType, 2);
                }
                ReflectedType type = (ReflectedType) this.third;
                // A direct superclass match returns the generic form, which keeps the type
                // arguments that getSuperclass drops.
                if (Intrinsics.areEqual(type.getJClass().getSuperclass(), resolve)) {
                    Type genericSuperclass = type.getJClass().getGenericSuperclass();
                    Intrinsics.checkNotNullExpressionValue(genericSuperclass, "{\n                      \u2026ass\n                    }");
                    return genericSuperclass;
                }
                Class[] interfaces = type.getJClass().getInterfaces();
                Intrinsics.checkNotNullExpressionValue(interfaces, "jClass.interfaces");
                // Java reflection lists generic interfaces in the same order as getInterfaces, so
                // the index carries over. For a class implementing A then B, resolving B gives
                // index 1 and returns getGenericInterfaces()[1].
                int indexOf = ArrayCopier.indexOf(interfaces, resolve);
                if (indexOf >= 0) {
                    Type genericSuperclass2 = type.getJClass().getGenericInterfaces()[indexOf];
                    Intrinsics.checkNotNullExpressionValue(genericSuperclass2, "{\n                      \u2026ex]\n                    }");
                    return genericSuperclass2;
                }
                // Reached when the resolved class is neither the superclass nor any direct
                // interface.
                throw new IllegalTypeException("No superclass of " + ((ClassRef) this.second) + " in Java reflection for " + superType, 2);
            case 1:
                ReflectionSource source = (ReflectionSource) this.receiver;
                ByteArrayInputStream stream = (ByteArrayInputStream) this.second;
                // The parser gets the annotation resolver from the holder's config alongside the
                // raw stream.
                AnnotationResolver annotations = ((ContextHolder) this.third).getConfig().getResolver().getAnnotations();
                return ((StreamParser) source).parse(stream, annotations);
            case 2:
                return certificates();
            case 3:
                return certificates();
            // Any kind outside 0 to 3 throws here, so construction never checks the kind.
            default:
                throw new IllegalStateException("Unknown kind " + this.$arity);
        }
    }
}
