// Kinds of DispatchCallback that copy androidx concurrent-futures/sqlite, Facebook login, Realm and kotlin-reflect internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.dispatch;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import io.realm.kotlin.internal.interop.NativePointer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sms.app.messages.app.message.box.message.me.auth.AuthType;
import sms.app.messages.app.message.box.message.me.builders.ResultListBuilder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.classdata.ClassData;
import sms.app.messages.app.message.box.message.me.classfinder.BinaryClass;
import sms.app.messages.app.message.box.message.me.classfinder.ClassFinder;
import sms.app.messages.app.message.box.message.me.classfinder.ClassFinderResult;
import sms.app.messages.app.message.box.message.me.classfinder.DeserializationComponents;
import sms.app.messages.app.message.box.message.me.classlookup.JavaClassLookup;
import sms.app.messages.app.message.box.message.me.classlookup.KotlinClassLookup;
import sms.app.messages.app.message.box.message.me.classlookup.ReflectBinaryClass;
import sms.app.messages.app.message.box.message.me.cleanup.ResourceTracker;
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.ResultList;
import sms.app.messages.app.message.box.message.me.core.DeferredValue;
import sms.app.messages.app.message.box.message.me.core.LookupResult;
import sms.app.messages.app.message.box.message.me.descriptorimpl.EnumEntryClassFactory;
import sms.app.messages.app.message.box.message.me.descriptorimpl.NamedDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.ClassTypeRef;
import sms.app.messages.app.message.box.message.me.descriptors.PropertyRef;
import sms.app.messages.app.message.box.message.me.descriptors.SourceRef;
import sms.app.messages.app.message.box.message.me.descriptorutil.ClassIds;
import sms.app.messages.app.message.box.message.me.deserialized.DeserializedClassRef;
import sms.app.messages.app.message.box.message.me.deserialized.EnumEntriesHolder;
import sms.app.messages.app.message.box.message.me.deserialized.LazyAnnotations;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.futures.ResultCompleter;
import sms.app.messages.app.message.box.message.me.ids.ItemId;
import sms.app.messages.app.message.box.message.me.ids.ItemKey;
import sms.app.messages.app.message.box.message.me.ids.ItemPath;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.javaload.ClassRequest;
import sms.app.messages.app.message.box.message.me.javaload.JavaClassFinderApi;
import sms.app.messages.app.message.box.message.me.javaload.QualifierResolver;
import sms.app.messages.app.message.box.message.me.javaload.TypeQualifierContext;
import sms.app.messages.app.message.box.message.me.javamodel.JavaClassRef;
import sms.app.messages.app.message.box.message.me.javastructure.JavaClassImpl;
import sms.app.messages.app.message.box.message.me.javastructure.JavaFieldImpl;
import sms.app.messages.app.message.box.message.me.kinds.HeaderKind;
import sms.app.messages.app.message.box.message.me.koin.DispatchedFunction0;
import sms.app.messages.app.message.box.message.me.lazyjava.ResolverContext;
import sms.app.messages.app.message.box.message.me.lazyscope.ClassMemberScope;
import sms.app.messages.app.message.box.message.me.lazyscope.FindClassRequest;
import sms.app.messages.app.message.box.message.me.lazyscope.LazyClassDescriptor;
import sms.app.messages.app.message.box.message.me.lazyscope.LookupFound;
import sms.app.messages.app.message.box.message.me.lazyscope.LookupNotFound;
import sms.app.messages.app.message.box.message.me.lazyscope.LookupSyntheticClass;
import sms.app.messages.app.message.box.message.me.lazyscope.MemberScopeFunction;
import sms.app.messages.app.message.box.message.me.lazyscope.PackageScope;
import sms.app.messages.app.message.box.message.me.lists.ListUtils;
import sms.app.messages.app.message.box.message.me.login.LoginController;
import sms.app.messages.app.message.box.message.me.metadata.MetadataVersion;
import sms.app.messages.app.message.box.message.me.protos.EnumEntryProto;
import sms.app.messages.app.message.box.message.me.qualifiers.IndexedQualifiers;
import sms.app.messages.app.message.box.message.me.qualifiers.QualifierComputation;
import sms.app.messages.app.message.box.message.me.qualifiers.TypeQualifiers;
import sms.app.messages.app.message.box.message.me.qualifiers.TypeWithQualifiers;
import sms.app.messages.app.message.box.message.me.query.BoundQuery;
import sms.app.messages.app.message.box.message.me.realmbridge.LiveRealmHandle;
import sms.app.messages.app.message.box.message.me.managed.RealmQueryExecutor;
import sms.app.messages.app.message.box.message.me.realmbridge.RealmSnapshot;
import sms.app.messages.app.message.box.message.me.shared.DeserializationFlags;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sms.app.messages.app.message.box.message.me.storage.LazyStorageValue;
import sms.app.messages.app.message.box.message.me.storage.LockedStorage;
import sms.app.messages.app.message.box.message.me.storage.Storage;
import sms.app.messages.app.message.box.message.me.synthetic.CompositeSyntheticParts;
import sms.app.messages.app.message.box.message.me.synthetic.SyntheticPartsProvider;
import kotlin.Pair;
import sms.app.messages.app.message.box.message.me.typemarkers.FlexibleTypeMarker;
import sms.app.messages.app.message.box.message.me.typemarkers.QualifiedType;
import sms.app.messages.app.message.box.message.me.typemarkers.RawTypeMarker;
import sms.app.messages.app.message.box.message.me.typemarkers.TypeArgumentMarker;
import sms.app.messages.app.message.box.message.me.typemarkers.TypeConstructorMarker;
import sms.app.messages.app.message.box.message.me.typesystem.TypeMarker;
import sms.app.messages.app.message.box.message.me.typesystem.TypeParameterMarker;
import sms.app.messages.app.message.box.message.me.typesystem.TypeSystem;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;

/**
 * Adapts one single-argument Kotlin function to many unrelated callbacks, picking the behaviour by
 * the integer kind fixed at construction and reading two untyped captured objects whose real types
 * depend on that kind. invoke(Object) switches on kind and casts both the argument and the
 * captured objects. Kind 0 settles a future from a completion throwable. Kinds 1 and 2 run SQL on
 * a SupportSQLiteDatabase, and kind 3 handles a login activity result. Kind 5 opens a Realm on a
 * scheduler, and kinds 6 to 12 serve class, member and type-qualifier lookups. resolveClass and
 * runOnDatabase hold the larger branches, and a caller must pair each kind with captured objects
 * of the matching types, or the casts throw ClassCastException.
 */
public final class DispatchCallbackLibraryKinds extends Lambda implements Function1 {

    /**
     * Selects the branch in every method here; it is final, so one instance always behaves the
     * same way.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind, for example a ResultCompleter for kind 0, an SQL
     * string for kind 1 or a ClassMemberScope for kind 7.
     */
    public final Object first;
    /**
     * Second captured value, also cast per kind, for example a DeferredValue for kind 0, bind
     * arguments for kind 1 or a ResolverContext for kinds 7 and 8.
     */
    public final Object second;

    /**
     * Passing 1 to the Lambda superclass declares the function's arity, matching Function1.
     */
    public DispatchCallbackLibraryKinds(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Looks up a class by short name for kinds 7 and 12, returning null when nothing matches. Kind
     * 7 tries three sources in fixed order, and a hit in an earlier one wins: real Java nested
     * classes, then generated nested classes, then enum entries. Every other kind, which in
     * practice is 12 through invoke, resolves an enum entry from deserialized protos.
     */
    public final ClassTypeRef resolveClass(ItemKey name) {
        ClassTypeRef result = null;
        switch (this.kind) {
            case 7: {
                Intrinsics.checkNotNullParameter(name, "name");
                // For kind 7, first is the member scope of the owning class and second is the
                // resolver context used for all lookups below.
                ClassMemberScope scope = (ClassMemberScope) this.first;
                // The nested-name set is a lazy value that is invoked on every call. A name found
                // here is never checked against generated names or enum entries, even when the
                // Java lookup then returns null.
                if (((Set) ClassMemberScope.nestedClassNames(scope).invoke()).contains(name)) {
                    ResolverContext context = (ResolverContext) this.second;
                    JavaClassFinderApi finder = context.components().javaClassFinder();
                    ItemId ownerId = ClassIds.classIdOf(scope.ownerDescriptor());
                    // The owner must have a class id, and checkNotNull throws if classIdOf
                    // returned null for it.
                    Intrinsics.checkNotNull(ownerId);
                    // For example, owner id pkg.Outer and name Inner give nested id
                    // pkg.Outer.Inner.
                    ItemId nestedId = ownerId.createNested(name);
                    JavaClassRef outerClass = ClassMemberScope.javaClass(scope);
                    // The request carries the nested id and the outer Java class, so the finder
                    // can resolve the class as a member of that outer class.
                    ClassRequest request = new ClassRequest(nestedId, outerClass, 2);
                    JavaClassImpl javaClass = ((JavaClassLookup) finder).findClass(request);
                    // When the finder has no such class, result stays null and the method returns
                    // null.
                    if (javaClass != null) {
                        LazyClassDescriptor descriptor = new LazyClassDescriptor(context, scope.ownerDescriptor(), javaClass, null);
                        ((DeserializationFlags) context.components().settings()).getClass();
                        result = descriptor;
                    }
                } else if (((Set) ClassMemberScope.generatedNestedNames(scope).invoke()).contains(name)) {
                    ResolverContext context = (ResolverContext) this.second;
                    // The provider adds its generated classes to this builder, so the number built
                    // shows how many classes claimed the name.
                    ResultListBuilder builder = new ResultListBuilder();
                    SyntheticPartsProvider provider = context.components().syntheticPartsProvider();
                    ClassTypeRef owner = scope.ownerDescriptor();
                    ((CompositeSyntheticParts) provider).generateNestedClass(context, owner, name, builder);
                    ResultList generated = builder.build();
                    int count = generated.size();
                    // Zero generated classes leaves result null. One is returned. Two or more, for
                    // example two classes both named Foo, throw IllegalStateException listing
                    // them.
                    if (count != 0) {
                        if (count != 1) {
                            String message = ("Multiple classes with same name are generated: " + generated).toString();
                            throw new IllegalStateException(message);
                        }
                        result = (ClassTypeRef) CollectionUtils.single(generated);
                    }
                } else {
                    // Last fallback: the enum-entry index maps entry names to Java fields, and a
                    // name that is not there returns null.
                    JavaFieldImpl field = (JavaFieldImpl) ((Map) ClassMemberScope.enumEntryIndex(scope).invoke()).get(name);
                    if (field != null) {
                        ResolverContext context = (ResolverContext) this.second;
                        Storage storage = context.storageManager();
                        // Supertypes come from the scope's MemberScopeFunction of kind 2 and are
                        // wrapped in a LazyStorageValue on the context storage, so they are
                        // computed on first use rather than here.
                        MemberScopeFunction supertypes = new MemberScopeFunction(scope, 2);
                        LockedStorage lockedStorage = (LockedStorage) storage;
                        lockedStorage.getClass();
                        LazyStorageValue lazySupertypes = new LazyStorageValue(lockedStorage, supertypes);
                        // Builds the enum-entry class under the owner, with annotations read
                        // lazily from the field and a source element from the annotation resolver.
                        result = EnumEntryClassFactory.create(context.storageManager(), scope.ownerDescriptor(), name, lazySupertypes,
                                CursorCloser.lazyAnnotations(context, field),
                                ((ActionBarHelper) context.components().annotationResolver()).resolve(field));
                    }
                }
                return result;
            }
            default: {
                Intrinsics.checkNotNullParameter(name, "name");
                // For this branch, first is the holder of deserialized enum entries and second is
                // the deserialized class that owns them.
                EnumEntriesHolder holder = (EnumEntriesHolder) this.first;
                // Entry protos are keyed by entry name, and a missing name leaves result null.
                EnumEntryProto proto = (EnumEntryProto) EnumEntriesHolder.entryProtos(holder).get(name);
                if (proto != null) {
                    DeserializedClassRef owner = (DeserializedClassRef) this.second;
                    // Annotations are deferred through a LazyAnnotations wrapper whose loader
                    // captures the owner and the proto, and the entry gets no source element.
                    result = EnumEntryClassFactory.create(owner.context().storageManager(), owner, name, EnumEntriesHolder.memberNames(holder),
                            new LazyAnnotations(owner.context().storageManager(), new DispatchedFunction0(18, owner, proto)), SourceRef.NONE);
                }
                return result;
            }
        }
    }

    /**
     * Kind 1 executes the SQL string in first with the bind arguments in second and returns null.
     * Every other kind, reached as kind 2 through invoke, compiles the BoundQuery in first, binds
     * its arguments, and returns whatever the function in second produces from that statement.
     */
    public final Object runOnDatabase(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL((String) this.first, (Object[]) this.second);
                return null;
            default: {
                Intrinsics.checkNotNullParameter(db, "db");
                BoundQuery query = (BoundQuery) this.first;
                // A fresh statement is compiled on each call, and binding runs before the function
                // sees the statement, so the function always receives a fully bound statement.
                SupportSQLiteStatement statement = db.compileStatement(BoundQuery.sql(query));
                BoundQuery.bindTo(query, statement);
                return ((Function1) this.second).invoke(statement);
            }
        }
    }

    /**
     * Entry point for every kind. The argument is cast to the type that kind expects, and kinds
     * without work of their own return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Object result = null;
        switch (this.kind) {
            case 0:
                // The argument may be null and is passed to the Throwable overload, where null
                // means normal completion.
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 share runOnDatabase, which tells them apart by kind.
                return runOnDatabase((SupportSQLiteDatabase) obj);
            case 2:
                return runOnDatabase((SupportSQLiteDatabase) obj);
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A result code of -1 is Activity.RESULT_OK. Only that case is forwarded to the
                // login callback manager under the login request code, and any other code finishes
                // the activity held in second.
                if (activityResult.getResultCode() == -1) {
                    ((LoginController) this.first).callbackManager()
                            .onActivityResult(AuthType.Login.requestCode(), activityResult.getResultCode(), activityResult.getData());
                } else {
                    ((FragmentActivity) this.second).finish();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                NativePointer scheduler = (NativePointer) obj;
                Intrinsics.checkNotNullParameter(scheduler, "scheduler");
                // The call takes the pointer in first and the given scheduler and returns a pair
                // whose first element is a realm pointer and whose second is a Boolean flag.
                Pair opened = io.realm.kotlin.internal.interop.HISPj7KHQ7.OooO0Oo((NativePointer) this.first, scheduler);
                NativePointer realmPointer = (NativePointer) opened.first();
                boolean booleanValue = (Boolean) opened.second();
                RealmQueryExecutor executor = (RealmQueryExecutor) this.second;
                // The handle joins the executor in second with the new realm pointer, and a
                // snapshot is taken from it before the handle is registered with the resource
                // tracker.
                LiveRealmHandle handle = new LiveRealmHandle(executor, realmPointer);
                RealmSnapshot snapshot = handle.snapshot(executor);
                ResourceTracker.track(handle);
                Boolean flag = booleanValue;
                // Returns the snapshot together with the Boolean flag from the open call.
                return new Pair(snapshot, flag);
            }
            case 6: {
                ItemKey accessorName = (ItemKey) obj;
                Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                PropertyRef property = (PropertyRef) this.first;
                Collection collection;
                // When the accessor name equals the property's own name, the result is just that
                // property. Otherwise the result is every function with that name, for example all
                // functions named getX for property x.
                if (Intrinsics.areEqual(((NamedDescriptor) property).getName(), accessorName)) {
                    collection = (Collection) ListUtils.listOf(property);
                } else {
                    ClassMemberScope scope = (ClassMemberScope) this.second;
                    ArrayList list = ClassMemberScope.ownFunctions(scope, accessorName);
                    // The plus call puts inherited functions first and appends the scope's own
                    // functions after them.
                    collection = CollectionUtils.plus(ClassMemberScope.inheritedFunctions(scope, accessorName), list);
                }
                return collection;
            }
            case 7:
                return resolveClass((ItemKey) obj);
            case 8: {
                FindClassRequest request = (FindClassRequest) obj;
                Intrinsics.checkNotNullParameter(request, "request");
                PackageScope scope = (PackageScope) this.first;
                ItemPath packageName = scope.ownerFragment().packageFqName();
                ItemKey targetClassName = request.name();
                // The class id joins the scope's package with the requested name, for example
                // package a.b and name C give a.b.C.
                ItemId id = new ItemId(packageName, targetClassName);
                ClassFinderResult found;
                // When the request already carries a Java class, the Kotlin class is found by that
                // class's qualified name string. Otherwise it is found by class id with the
                // default metadata version.
                if (request.javaClass() != null) {
                    ClassFinder finder = ((ResolverContext) this.second).components().kotlinClassFinder();
                    JavaClassRef javaClass = request.javaClass();
                    Intrinsics.checkNotNullParameter(scope.context().components().deserializedResolver().components().configuration(), "<this>");
                    MetadataVersion version = MetadataVersion.DEFAULT;
                    KotlinClassLookup lookup = (KotlinClassLookup) finder;
                    lookup.getClass();
                    Intrinsics.checkNotNullParameter(javaClass, "javaClass");
                    Intrinsics.checkNotNullParameter(version, "jvmMetadataVersion");
                    String fqName = ((JavaClassImpl) javaClass).fqName().asString();
                    // A Java class without a qualified name yields no binary class.
                    if (fqName == null) {
                        found = null;
                    } else {
                        found = lookup.findByName(fqName);
                    }
                } else {
                    ClassFinder finder = ((ResolverContext) this.second).components().kotlinClassFinder();
                    Intrinsics.checkNotNullParameter(scope.context().components().deserializedResolver().components().configuration(), "<this>");
                    MetadataVersion version = MetadataVersion.DEFAULT;
                    found = ((KotlinClassLookup) finder).find(id, version);
                }
                BinaryClass binaryClass;
                if (found != null) {
                    binaryClass = found.binaryClass();
                } else {
                    binaryClass = null;
                }
                ItemId binaryId;
                if (binaryClass != null) {
                    binaryId = ((ReflectBinaryClass) binaryClass).classId();
                } else {
                    binaryId = null;
                }
                // Binary classes that are nested or local are skipped and the result stays null. A
                // missing binary class passes this check, so the Java fallback below can still
                // run.
                if (binaryId == null || !binaryId.isNestedClass() && !binaryId.isLocal()) {
                    // Starts as the synthetic outcome, which means fall back to Java. A binary
                    // class whose header kind is CLASS becomes Found when its data deserialises.
                    // Any other header kind gives NotFound. Missing class data or a null
                    // descriptor keeps the synthetic outcome.
                    LookupResult lookupResult = LookupSyntheticClass.INSTANCE;
                    if (binaryClass != null) {
                        ReflectBinaryClass reflectClass = (ReflectBinaryClass) binaryClass;
                        if (reflectClass.header().kind() == HeaderKind.CLASS) {
                            DeserializationComponents components = scope.context().components().deserializedResolver();
                            components.getClass();
                            ClassData classData = components.readClassData(binaryClass);
                            ClassTypeRef descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                descriptor = components.components().classDeserializer().deserializeClass(reflectClass.classId(), classData);
                            }
                            if (descriptor != null) {
                                lookupResult = new LookupFound(descriptor);
                            }
                        } else {
                            lookupResult = LookupNotFound.INSTANCE;
                        }
                    }
                    // Found returns its descriptor and NotFound returns null. Only the synthetic
                    // outcome reaches the Java lookup, and any other outcome type throws
                    // ElseBranchException.
                    if (lookupResult instanceof LookupFound) {
                        result = ((LookupFound) lookupResult).descriptor();
                    } else if (!(lookupResult instanceof LookupNotFound)) {
                        if (!(lookupResult instanceof LookupSyntheticClass)) {
                            throw new ElseBranchException((Object) null);
                        }
                        JavaClassRef javaClass = request.javaClass();
                        // Without a Java class on the request, the Java finder is asked for the
                        // same id with no outer class.
                        if (javaClass == null) {
                            JavaClassFinderApi finder = ((ResolverContext) this.second).components().javaClassFinder();
                            ClassRequest classRequest = new ClassRequest(id, null, 4);
                            javaClass = ((JavaClassLookup) finder).findClass(classRequest);
                        }
                        ItemPath fqName;
                        if (javaClass != null) {
                            fqName = ((JavaClassImpl) javaClass).fqName();
                        } else {
                            fqName = null;
                        }
                        // A Java class is accepted only when its qualified name is not the root
                        // and its parent is this package. For example, a.b.C is accepted in
                        // package a.b, but nested a.b.C.D is rejected because its parent is a.b.C.
                        if (fqName != null && !fqName.isRoot()
                                && Intrinsics.areEqual(fqName.parent(), scope.ownerFragment().packageFqName())) {
                            ResolverContext context = (ResolverContext) this.second;
                            LazyClassDescriptor descriptor = new LazyClassDescriptor(context, scope.ownerFragment(), javaClass, null);
                            ((DeserializationFlags) context.components().settings()).getClass();
                            result = descriptor;
                        }
                    }
                }
                return result;
            }
            case 9: {
                // Kind 9 maps a position to type qualifiers. Explicit indexed qualifiers in first
                // win when present, then the array in second is used, then TypeQualifiers.none().
                int index = ((Number) obj).intValue();
                IndexedQualifiers indexed = (IndexedQualifiers) this.first;
                TypeQualifiers qualifiers;
                // Either the indexed holder or its map may be null, and a position missing from
                // the map falls through to the array.
                if (indexed != null) {
                    Map map = indexed.map();
                    if (map != null) {
                        qualifiers = (TypeQualifiers) map.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                TypeQualifiers[] values = (TypeQualifiers[]) this.second;
                // Only indices from 0 to length minus 1 read the array. For example, with three
                // entries index 3 or -1 returns none.
                if (index >= 0) {
                    Intrinsics.checkNotNullParameter(values, "<this>");
                    if (index <= values.length - 1) {
                        return values[index];
                    }
                }
                qualifiers = TypeQualifiers.none();
                return qualifiers;
            }
            case 10:
                Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                // Kind 10 extracts nullability for the argument, using the type of the
                // TypeWithQualifiers captured in second as context.
                return ((QualifierComputation) this.first).extractNullability(obj, ((TypeWithQualifiers) this.second).type());
            case 11: {
                // Kind 11 expands one qualified type into one TypeWithQualifiers per type
                // argument, or returns null when there is nothing to expand.
                TypeWithQualifiers wrapper = (TypeWithQualifiers) obj;
                Intrinsics.checkNotNullParameter(wrapper, "it");
                QualifierComputation computation = (QualifierComputation) this.first;
                // When raw type arguments are skipped and the type is a flexible raw type, null is
                // returned and no arguments are expanded.
                if (computation.skipRawTypeArguments()) {
                    TypeMarker type = wrapper.type();
                    RawTypeMarker rawType;
                    if (type != null) {
                        TypeSystem typeSystem = (TypeSystem) this.second;
                        FlexibleTypeMarker flexible = typeSystem.asFlexible(type);
                        if (flexible != null) {
                            rawType = typeSystem.asRaw(flexible);
                        } else {
                            rawType = null;
                        }
                    } else {
                        rawType = null;
                    }
                    if (rawType != null) {
                        return result;
                    }
                }
                TypeMarker type = wrapper.type();
                // A missing type, type constructor or parameter list leaves the result null.
                if (type != null) {
                    TypeSystem typeSystem = (TypeSystem) this.second;
                    TypeConstructorMarker constructor = typeSystem.constructorOf(type);
                    if (constructor != null) {
                        List parameters = typeSystem.parametersOf(constructor);
                        if (parameters != null) {
                            Iterable parameterIterable = (Iterable) parameters;
                            Iterable argumentIterable = (Iterable) typeSystem.argumentsOf(wrapper.type());
                            Iterator parameterIterator = parameterIterable.iterator();
                            Iterator argumentIterator = argumentIterable.iterator();
                            // Parameters and arguments are paired by position and the loop stops
                            // at the shorter list. The list is pre-sized to the smaller of the two
                            // counts.
                            int min = Math.min(CollectionHelpers.sizeOrDefault(parameterIterable), CollectionHelpers.sizeOrDefault(argumentIterable));
                            ArrayList arrayList = new ArrayList<>(min);
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                Object next = parameterIterator.next();
                                TypeArgumentMarker argument = (TypeArgumentMarker) argumentIterator.next();
                                TypeParameterMarker parameter = (TypeParameterMarker) next;
                                TypeWithQualifiers wrapped;
                                // A star projection has no type of its own, so it gets a null type
                                // with the parent's default qualifiers. For example, Map<String,
                                // *> yields two entries, the second with a null type.
                                if (typeSystem.isStarProjection(argument)) {
                                    TypeQualifierContext defaults = wrapper.defaultQualifiers();
                                    wrapped = new TypeWithQualifiers(null, defaults, parameter);
                                } else {
                                    QualifiedType argumentType = typeSystem.typeOf(argument);
                                    TypeQualifierContext defaults = wrapper.defaultQualifiers();
                                    QualifierResolver resolver = computation.qualifierResolver();
                                    Intrinsics.checkNotNullParameter(argumentType, "<this>");
                                    // For a real argument, the parent's default qualifiers are
                                    // merged with the argument's own annotations, so its
                                    // annotations can refine the defaults for that argument.
                                    TypeQualifierContext merged = resolver.merge(defaults, argumentType.annotations());
                                    wrapped = new TypeWithQualifiers(argumentType, merged, parameter);
                                }
                                arrayList.add(wrapped);
                            }
                            result = arrayList;
                        }
                    }
                }
                return result;
            }
            case 12:
                return resolveClass((ItemKey) obj);
            // Kinds with no branch here, such as 4 or any value outside 0 to 12, throw
            // IllegalStateException naming the kind.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /**
     * Completion handler for kind 0. A null throwable completes the ResultCompleter in first with
     * the completed value of the DeferredValue in second. A CancellationException cancels it, and
     * any other throwable fails it with that throwable.
     */
    public final void invoke(Throwable e) {
        switch (this.kind) {
            case 0:
                if (e != null) {
                    boolean cancelled = e instanceof CancellationException;
                    ResultCompleter completer = (ResultCompleter) this.first;
                    if (cancelled) {
                        completer.cancel();
                    } else {
                        completer.fail(e);
                    }
                } else {
                    ((ResultCompleter) this.first).complete(((DeferredValue) this.second).completedValue());
                }
                return;
            default:
                // Every kind other than 0 throws here, because this overload is only meant for
                // completion callbacks.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
