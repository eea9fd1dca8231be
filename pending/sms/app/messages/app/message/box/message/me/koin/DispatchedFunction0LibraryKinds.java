// Kinds of DispatchedFunction0 that copy datastore, Realm, kotlin-reflect and Koin viewmodel internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.koin;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import io.realm.kotlin.internal.interop.HISPj7KHQ7;
import io.realm.kotlin.internal.interop.NativePointer;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import sms.app.messages.app.message.box.message.me.annotated.AnnotatedDescriptor;
import sms.app.messages.app.message.box.message.me.annotated.AnnotationSet;
import sms.app.messages.app.message.box.message.me.annotations.AnnotationTypeResolver;
import sms.app.messages.app.message.box.message.me.annotations.AnnotationsHolder;
import sms.app.messages.app.message.box.message.me.annotations.TypeReference;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import sms.app.messages.app.message.box.message.me.builtins.BuiltInsCustomizer;
import sms.app.messages.app.message.box.message.me.builtins.ClassInfoHolder;
import sms.app.messages.app.message.box.message.me.builtins.CloneableFactory;
import sms.app.messages.app.message.box.message.me.builtins.CloneableScope;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.classes.JavaAnnotationOwner;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.collections.EmptyItems;
import kotlin.collections.EmptyList;
import sms.app.messages.app.message.box.message.me.context.ResolverContext;
import sms.app.messages.app.message.box.message.me.context.ResolverScope;
import sms.app.messages.app.message.box.message.me.descriptors.Annotated;
import sms.app.messages.app.message.box.message.me.descriptors.BubbleOwner;
import sms.app.messages.app.message.box.message.me.descriptors.ClassKind;
import sms.app.messages.app.message.box.message.me.descriptors.ClassResolver;
import sms.app.messages.app.message.box.message.me.descriptors.ClassTypeRef;
import sms.app.messages.app.message.box.message.me.descriptors.ClassifierDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.ConstructorDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.DeclarationDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.DescriptorItem;
import sms.app.messages.app.message.box.message.me.descriptors.MemberKind;
import sms.app.messages.app.message.box.message.me.descriptors.MemberModality;
import sms.app.messages.app.message.box.message.me.descriptors.ModuleHandle;
import sms.app.messages.app.message.box.message.me.descriptors.ReceiverParameter;
import sms.app.messages.app.message.box.message.me.finders.ClassFinderImpl;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.impl.ClassDescriptorImpl;
import sms.app.messages.app.message.box.message.me.impl.DeclaredDescriptor;
import sms.app.messages.app.message.box.message.me.impl.DescriptorHolder;
import sms.app.messages.app.message.box.message.me.impl.FunctionDescriptorImpl;
import sms.app.messages.app.message.box.message.me.impl.ReceiverParameterImpl;
import sms.app.messages.app.message.box.message.me.impl.SourcedDescriptor;
import sms.app.messages.app.message.box.message.me.impl.TypeAliasConstructor;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import sms.app.messages.app.message.box.message.me.lazy.ResolutionError;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.loading.LoadTarget;
import sms.app.messages.app.message.box.message.me.loading.TypeAliasDescriptorImpl;
import sms.app.messages.app.message.box.message.me.managed.ManagedObject;
import sms.app.messages.app.message.box.message.me.managed.ManagedObjectHandle;
import sms.app.messages.app.message.box.message.me.managed.RealmReference;
import sms.app.messages.app.message.box.message.me.managed.RealmReferenceImpl;
import sms.app.messages.app.message.box.message.me.meta.ClassifierRef;
import sms.app.messages.app.message.box.message.me.modules.ClassDescriptorRef;
import sms.app.messages.app.message.box.message.me.names.FqNameHolder;
import sms.app.messages.app.message.box.message.me.naming.FqName;
import sms.app.messages.app.message.box.message.me.naming.SimpleName;
import sms.app.messages.app.message.box.message.me.parameters.ParameterList;
import sms.app.messages.app.message.box.message.me.projection.TypeProjection;
import sms.app.messages.app.message.box.message.me.projection.TypeVariance;
import sms.app.messages.app.message.box.message.me.proto.FunctionProto;
import sms.app.messages.app.message.box.message.me.proto.PropertyProto;
import sms.app.messages.app.message.box.message.me.qualifiers.ClassFinder;
import sms.app.messages.app.message.box.message.me.qualifiers.TypeQualifiers;
import sms.app.messages.app.message.box.message.me.scopes.PackageScopeOwner;
import sms.app.messages.app.message.box.message.me.state.StateParameterList;
import sms.app.messages.app.message.box.message.me.storage.ComputationStorage;
import sms.app.messages.app.message.box.message.me.substitution.TypeConstructorImpl;
import sms.app.messages.app.message.box.message.me.substitution.TypeRefiner;
import sms.app.messages.app.message.box.message.me.support.ArgumentTypesLambda;
import sms.app.messages.app.message.box.message.me.support.DeclarationContainer;
import sms.app.messages.app.message.box.message.me.support.ReflectFunction;
import sms.app.messages.app.message.box.message.me.support.ReflectType;
import sms.app.messages.app.message.box.message.me.support.TypeDescriptors;
import sms.app.messages.app.message.box.message.me.support.YesCallback;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.types.AbstractTypeConstructor;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.types.LazyTypeHolder;
import sms.app.messages.app.message.box.message.me.types.SimpleKotlinType;
import sms.app.messages.app.message.box.message.me.types.Substitutor;
import sms.app.messages.app.message.box.message.me.types.SupertypeSource;
import sms.app.messages.app.message.box.message.me.types.TypeArgument;
import sms.app.messages.app.message.box.message.me.types.UnwrappedType;
import sms.app.messages.app.message.box.message.me.verification.DispatchFunction;
import sms.app.messages.app.message.box.message.me.viewmodel.ViewModelDefinitionHolder;

/**
 * Zero-argument Function0 whose invoke runs the body chosen by caseId, casting capturedFirst and
 * capturedSecond to that body's types. Ids 4, 17, 18, 19 and 21 go through buildTypeProjections, 8
 * and 12 through getDefaultType, and 13 and 14 through getAnnotatedType; ids 1, 10, 22, 23 and any
 * id outside 0 to 24 throw.
 */
public final class DispatchedFunction0LibraryKinds extends Lambda implements Function0 {

    /**
     * Read by invoke and by all three helpers, so a helper's branch always agrees with the case
     * that called it.
     */
    public final int caseId;
    /**
     * Its type depends on caseId, e.g. a Context for case 0, a ReflectType for case 4 and a
     * ResolverContext for cases 9, 12, 13, 14 and 16.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * caseId is not checked here; an unsupported id fails only when invoke runs.
     */
    public DispatchedFunction0LibraryKinds(int caseId, Object capturedFirst, Object capturedSecond) {
        super(0);
        this.caseId = caseId;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Merges the context's default qualifiers with extra annotations. Case 13 reads them from an
     * Annotated, and every other id, which from invoke is only 14, takes capturedSecond as the
     * AnnotationSet itself.
     */
    public final TypeQualifiers getAnnotatedType() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 13: {
                ResolverContext where = (ResolverContext) first;
                AnnotationSet additionalAnnotations = ((Annotated) second).getAnnotations();
                // For case 13 a null Annotated already throws NullPointerException in
                // getAnnotations, so this check guards only the context.
                Intrinsics.checkNotNullParameter(where, "<this>");
                Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                return where.getComponents().getQualifierResolver().mergeQualifiers(where.getDefaultQualifiers(), additionalAnnotations);
            }
            default: {
                ResolverContext where = (ResolverContext) first;
                AnnotationSet additionalAnnotations = (AnnotationSet) second;
                Intrinsics.checkNotNullParameter(where, "<this>");
                Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
                return where.getComponents().getQualifierResolver().mergeQualifiers(where.getDefaultQualifiers(), additionalAnnotations);
            }
        }
    }

    /**
     * Builds lists for the cases that return one: type projections for 4, loaded functions for 17,
     * loaded properties for 18 and refined supertypes for 19; id 21, and any other id that reaches
     * here, takes the default branch.
     */
    public final List buildTypeProjections() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 4: {
                ReflectType reflectType = (ReflectType) first;
                List arguments = reflectType.getType().getArguments();
                List result;
                // A type without arguments returns the shared EmptyList and never creates the lazy
                // or any callback.
                if (arguments.isEmpty()) {
                    result = EmptyList.INSTANCE;
                } else {
                    // The lazy is created once per call and shared by every argument's
                    // YesCallback; with PUBLICATION, concurrent first reads may each run the
                    // computation, but only one result is kept.
                    Lazy parameterizedTypes = CoroutineLauncher.lazyOf(LazyThreadSafetyMode.PUBLICATION,
                            new ArgumentTypesLambda(reflectType, 0));
                    Iterable iterable = (Iterable) arguments;
                    Function0 computeJavaType = (Function0) second;
                    ArrayList projections = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable));
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // index becomes negative only after Integer.MAX_VALUE elements wrap the
                        // int; throwIndexOverflow is expected to throw, and throw null just ends
                        // the path for the compiler.
                        if (index < 0) {
                            ResultUtils.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument argument = (TypeArgument) element;
                        TypeProjection projection;
                        // A star projection carries no type, so the shared STAR constant is used
                        // and no ReflectType or callback is built.
                        if (argument.isStarProjection()) {
                            projection = TypeProjection.STAR;
                        } else {
                            BubbleType type = argument.getType();
                            Intrinsics.checkNotNullExpressionValue(type, "typeProjection.type");
                            // With a null capturedSecond, arguments get no Java type provider;
                            // otherwise each callback gets the argument's own index into the
                            // shared lazy, e.g. Map<K, V> gives indices 0 and 1.
                            YesCallback javaTypeProvider = computeJavaType == null ? null
                                    : new YesCallback(reflectType, index, parameterizedTypes, 0);
                            ReflectType argumentType = new ReflectType(type, javaTypeProvider);
                            // Ordinals 0, 1 and 2 map in that order to INVARIANT, IN and OUT,
                            // which relies on the variance enum's declaration order; any further
                            // constant throws ElseBranchException.
                            int ordinal = argument.getVariance().ordinal();
                            if (ordinal == 0) {
                                projection = new TypeProjection(TypeVariance.INVARIANT, argumentType);
                            } else if (ordinal == 1) {
                                projection = new TypeProjection(TypeVariance.IN, argumentType);
                            } else if (ordinal == 2) {
                                projection = new TypeProjection(TypeVariance.OUT, argumentType);
                            } else {
                                throw new ElseBranchException((Object) null);
                            }
                        }
                        // Projections are added in argument order, so result position i always
                        // matches type argument i.
                        projections.add(projection);
                        index = nextIndex;
                    }
                    result = projections;
                }
                return result;
            }
            case 17: {
                // Case 17: loads the functions of the captured FunctionProto through the owner
                // context's loader, resolving names with that same context's name resolver.
                PackageScopeOwner owner = (PackageScopeOwner) first;
                return PackageScopeOwner.getContext(owner).getComponents().getLoader()
                        .loadFunctions((FunctionProto) second, PackageScopeOwner.getContext(owner).getNameResolver());
            }
            case 18: {
                // Case 18: loads the properties of the captured PropertyProto for the target's
                // container and copies the result into a List.
                LoadTarget target = (LoadTarget) first;
                return CollectionUtils.toList((Iterable) target.getContext().getComponents().getLoader()
                        .loadProperties(target.getContainer(), (PropertyProto) second));
            }
            case 19: {
                // Case 19: the refiner comes from the captured type constructor and is applied to
                // each supertype reported by the SupertypeSource, keeping their order.
                TypeRefiner refiner = AbstractTypeConstructor.getRefiner((AbstractTypeConstructor) first);
                Iterable types = (Iterable) ((SupertypeSource) second).getSupertypes();
                Intrinsics.checkNotNullParameter(refiner, "<this>");
                Intrinsics.checkNotNullParameter(types, "types");
                ArrayList refined = new ArrayList<>(CollectionUtils2.sizeOrDefault(types));
                for (BubbleType type : (Iterable<BubbleType>) types) {
                    refined.add(refiner.refineType(type));
                }
                return refined;
            }
            default: {
                // Default branch: each supertype of the captured TypeConstructorImpl is refined
                // with the refiner held in capturedSecond, in supertype order.
                Iterable supertypes = (Iterable) ((TypeConstructorImpl) first).getSupertypes();
                TypeRefiner refiner = (TypeRefiner) second;
                ArrayList refined = new ArrayList<>(CollectionUtils2.sizeOrDefault(supertypes));
                for (UnwrappedType type : (Iterable<UnwrappedType>) supertypes) {
                    refined.add(type.refine(refiner));
                }
                return refined;
            }
        }
    }

    /**
     * Returns a default type. Case 8 searches the module and its dependencies for the class with
     * CloneableFactory's class id, and every other id, which from invoke is only 12, looks up a
     * built-in class by the captured fully qualified name.
     */
    public final SimpleKotlinType getDefaultType() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 8: {
                BuiltInsCustomizer customizer = (BuiltInsCustomizer) first;
                ModuleHandle module = customizer.getBuiltInsHolder().getModule();
                // The ClassResolver is built from the captured storage and the same module as the
                // search, so both work against one built-ins module.
                return CoroutineLauncher.findClassAcrossDependencies(module, CloneableFactory.getClassId(),
                        new ClassResolver((ComputationStorage) second, customizer.getBuiltInsHolder().getModule()))
                        .getDefaultType();
            }
            default: {
                SimpleKotlinType type = ((ResolverContext) first).getModule().getBuiltIns()
                        .getBuiltInClassByFqName(((FqNameHolder) second).getFqName()).getDefaultType();
                // Throws if the built-in class yields a null default type, rather than returning
                // null to the caller.
                Intrinsics.checkNotNullExpressionValue(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return type;
            }
        }
    }

    @Override
    public final Object invoke() {
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.caseId) {
            case 0: {
                // Case 0: builds the preference file path
                // filesDir/datastore/<name>.preferences_pb; for example, the name "settings" gives
                // filesDir/datastore/settings.preferences_pb.
                Context it = (Context) first;
                Intrinsics.checkNotNullExpressionValue(it, "applicationContext");
                String name = PreferenceStoreDelegate.getName((PreferenceStoreDelegate) second);
                Intrinsics.checkNotNullParameter(name, "name");
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The directory is taken from getApplicationContext() of the captured context, so
                // it is the application's files directory whichever context was captured.
                File filesDir = it.getApplicationContext().getFilesDir();
                String path = Intrinsics.stringPlus("datastore/", fileName);
                return new File(filesDir, path);
            }
            case 2: {
                // Case 2: an object pointer is obtained from the realm's database pointer and the
                // class key of the managed object's class info, then paired with that object in a
                // handle.
                NativePointer dbPointer = ((RealmReferenceImpl) (RealmReference) first).getDbPointer();
                ManagedObject managedObject = (ManagedObject) second;
                NativePointer objectPointer = (NativePointer) HISPj7KHQ7.OooO0Oo(dbPointer,
                        ManagedObject.getClassInfo(managedObject).getClassKey()).HISPj7KHQ7();
                return new ManagedObjectHandle(managedObject, objectPointer);
            }
            case 3: {
                // Case 3: resolves a member by name and JVM signature. The name "<init>" searches
                // the container's constructors, and any other name searches functions with that
                // identifier.
                ReflectFunction function = (ReflectFunction) first;
                DeclarationContainer container = function.getContainer();
                String name = (String) second;
                String signature = ReflectFunction.getSignature(function);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(signature, "signature");
                Iterable candidates = (Iterable) (Intrinsics.areEqual(name, "<init>")
                        ? (Collection) CollectionUtils.toList((Iterable) container.getConstructorDescriptors())
                        : container.getFunctions(SimpleName.identifier(name)));
                ArrayList matches = new ArrayList<>();
                for (Object candidate : candidates) {
                    // A candidate is kept only when its mapped signature string equals the
                    // requested signature exactly.
                    if (Intrinsics.areEqual(TypeDescriptors.mapSignature((DescriptorItem) candidate).asString(), signature)) {
                        matches.add(candidate);
                    }
                }
                // Both zero and several matches fail. The message lists every candidate, one per
                // line, or says that no members were found when the candidate list is empty.
                if (matches.size() != 1) {
                    String members = CollectionUtils.joinToString(candidates, "\n", null, null, ModuleLambda.descriptorLabel, 30);
                    String message = StringUtils.newBuilder("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                            .append(container).append(':')
                            .append(members.length() == 0 ? " no members found" : "\n".concat(members))
                            .toString();
                    throw new ResolutionError(message, 2);
                }
                return (DescriptorItem) CollectionUtils.single(matches);
            }
            case 4:
                return buildTypeProjections();
            case 5: {
                Class clazz = (Class) first;
                Map values = (Map) second;
                // Case 5: the text starts with '@' and the class's canonical name; the map
                // entries, each rendered by ModuleLambda.typeLabelC, are joined with ", " inside
                // parentheses.
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(clazz.getCanonicalName());
                CollectionUtils.joinTo((Iterable) values.entrySet(), sb, ", ", "(", ")", ModuleLambda.typeLabelC, 48);
                String text = sb.toString();
                Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
                return text;
            }
            case 6: {
                // Case 6: builds an abstract interface class descriptor named by CloneableFactory,
                // placed in the declaration computed from the factory's module, with that module's
                // Any type as its only supertype.
                CloneableFactory factory = (CloneableFactory) first;
                DeclarationDescriptor container = (DeclarationDescriptor) CloneableFactory.getComputeContainingDeclaration(factory)
                        .invoke(CloneableFactory.getModule(factory));
                SimpleName name = CloneableFactory.getName();
                Collection supertypes = (Collection) ResultUtils.listOf(CloneableFactory.getModule(factory).getBuiltIns()
                        .getAnyType());
                ComputationStorage storage = (ComputationStorage) second;
                ClassDescriptorImpl descriptor = new ClassDescriptorImpl(container, name, MemberModality.ABSTRACT,
                        ClassKind.INTERFACE, supertypes, storage);
                // initialize runs after construction because CloneableScope is built with the
                // descriptor itself, so the scope cannot exist before the descriptor does.
                descriptor.initialize(new CloneableScope(storage, descriptor), EmptyItems.INSTANCE, null);
                return descriptor;
            }
            case 7: {
                // Case 7: the customizer gets the built-ins module, the captured storage and a
                // DispatchFunction of kind 17 that captures the same holder.
                ClassDescriptorRef builtIns = (ClassInfoHolder) first;
                DescriptorHolder module = builtIns.getBuiltInsModule();
                Intrinsics.checkNotNullExpressionValue(module, "builtInsModule");
                ComputationStorage storage = (ComputationStorage) second;
                DispatchFunction settingsComputation = new DispatchFunction(builtIns, 17);
                return new BuiltInsCustomizer(module, storage, settingsComputation);
            }
            case 8:
                return getDefaultType();
            case 9:
                return ((AnnotationTypeResolver) first).resolveType((ClassTypeRef) second);
            case 11: {
                // Case 11: creates a copy of the underlying constructor owned by the type alias,
                // with the underlying constructor's annotations and kind and the alias's source.
                TypeAliasConstructor aliasConstructor = (TypeAliasConstructor) first;
                ComputationStorage storage = aliasConstructor.getStorageManager();
                ClassifierDescriptor aliasDescriptor = aliasConstructor.getTypeAliasDescriptor();
                ConstructorDescriptor underlying = (ConstructorDescriptor) second;
                AnnotationSet annotations = ((AnnotatedDescriptor) underlying).getAnnotations();
                FunctionDescriptorImpl underlyingImpl = (FunctionDescriptorImpl) underlying;
                MemberKind kind = underlyingImpl.getKind();
                Intrinsics.checkNotNullExpressionValue(kind, "underlyingConstructorDescriptor.kind");
                BubbleOwner source = ((SourcedDescriptor) aliasConstructor.getTypeAliasDescriptor()).getSource();
                Intrinsics.checkNotNullExpressionValue(source, "typeAliasDescriptor.source");
                FunctionDescriptorImpl copy = new TypeAliasConstructor(storage, aliasDescriptor, underlying, aliasConstructor,
                        annotations, kind, source);
                TypeAliasDescriptorImpl typeAlias = (TypeAliasDescriptorImpl) aliasConstructor.getTypeAliasDescriptor();
                Substitutor substitutor;
                // Without a class descriptor no substitutor is made, so the copy is left
                // uninitialized and the case returns null.
                if (typeAlias.getClassDescriptor() == null) {
                    substitutor = null;
                } else {
                    substitutor = Substitutor.create(typeAlias.getExpandedType());
                }
                Object result = null;
                if (substitutor != null) {
                    ReceiverParameterImpl dispatchReceiver = null;
                    // A missing dispatch receiver stays null; a present one is substituted with
                    // the alias's expanded-type substitutor.
                    ReceiverParameter receiver = underlyingImpl.getDispatchReceiverParameter();
                    if (receiver != null) {
                        dispatchReceiver = ((ReceiverParameterImpl) receiver).substitute(substitutor);
                    }
                    List contextReceivers = underlyingImpl.getContextReceiverParameters();
                    Intrinsics.checkNotNullExpressionValue(contextReceivers,
                            "underlyingConstructorDes\u2026contextReceiverParameters");
                    Iterable iterable = (Iterable) contextReceivers;
                    ArrayList substituted = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable));
                    // Context receivers are substituted one by one, keeping their order, with the
                    // same substitutor as the dispatch receiver.
                    for (ReceiverParameter parameter : (Iterable<ReceiverParameter>) iterable) {
                        substituted.add(((ReceiverParameterImpl) parameter).substitute(substitutor));
                    }
                    // The copy takes the alias's declared type parameters and visibility and
                    // aliasConstructor's value parameters and return type, and is always FINAL.
                    copy.initializeFunction(null, dispatchReceiver, substituted,
                            ((DeclaredDescriptor) aliasConstructor.getTypeAliasDescriptor()).getDeclaredTypeParameters(),
                            aliasConstructor.getValueParameters(), aliasConstructor.getReturnType(), MemberModality.FINAL,
                            ((DeclaredDescriptor) aliasConstructor.getTypeAliasDescriptor()).getVisibility());
                    result = copy;
                }
                return result;
            }
            case 12:
                return getDefaultType();
            case 13:
                return getAnnotatedType();
            case 14:
                return getAnnotatedType();
            case 15:
                // Case 15: pairs the scope's resolver context with the captured annotation owner.
                return new AnnotationsHolder(ResolverScope.getContext((ResolverScope) first), (JavaAnnotationOwner) second);
            case 16: {
                ClassFinder finder = ((ResolverContext) first).getComponents().getClassFinder();
                FqName packageFqName = ((TypeReference) second).getLocation().getPackageFqName();
                ((ClassFinderImpl) finder).getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                return null;
            }
            case 17:
                return buildTypeProjections();
            case 18:
                return buildTypeProjections();
            case 19:
                return buildTypeProjections();
            case 20:
                // Case 20: runs the holder's stored computation each time this case is invoked and
                // passes the resulting classifier to the refiner.
                return ((TypeRefiner) first)
                        .refineClassifier((ClassifierRef) LazyTypeHolder.getComputation((LazyTypeHolder) second).invoke());
            case 21:
                return buildTypeProjections();
            case 24: {
                Function0 parametersFactory = ((ViewModelDefinitionHolder) first).getDefinition().getParameters();
                ParameterList parameters;
                // A definition without a parameters factory, or one whose factory returns null,
                // gets a new empty ParameterList, so the result always has a values list.
                if (parametersFactory == null || (parameters = (ParameterList) parametersFactory.invoke()) == null) {
                    parameters = new ParameterList();
                }
                SavedStateHandle state = (SavedStateHandle) second;
                // The SavedStateHandle must be non-null; it is combined with the parameter values
                // into the returned list.
                Intrinsics.checkNotNullParameter(state, "state");
                List values = parameters.getValues();
                return new StateParameterList(state, values);
            }
            default:
                // Reached for ids 1, 10, 22 and 23 and for any id outside 0 to 24.
                throw new IllegalStateException("Unknown kind " + caseId);
        }
    }
}
