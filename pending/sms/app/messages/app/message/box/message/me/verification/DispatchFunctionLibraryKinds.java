// Kinds of DispatchFunction that copy datastore, Realm, androidx and kotlin-reflect internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.verification;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.viewpager2.widget.ViewPager2;
import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.realmcJNI;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sms.app.messages.app.message.box.message.me.annotations.AnnotationSource;
import sms.app.messages.app.message.box.message.me.annotations.ArgumentNames;
import sms.app.messages.app.message.box.message.me.annotations.ListAnnotation;
import sms.app.messages.app.message.box.message.me.annotations.SingleValueAnnotation;
import sms.app.messages.app.message.box.message.me.annotations.ValueConverter;
import sms.app.messages.app.message.box.message.me.arguments.AnnotationArgument;
import sms.app.messages.app.message.box.message.me.arguments.ArrayArgument;
import sms.app.messages.app.message.box.message.me.arguments.SingleArgument;
import sms.app.messages.app.message.box.message.me.base.CollectionConverter;
import sms.app.messages.app.message.box.message.me.binary.BinaryClass;
import sms.app.messages.app.message.box.message.me.builders.ListAccumulator;
import sms.app.messages.app.message.box.message.me.builtins.BuiltInsSettings;
import sms.app.messages.app.message.box.message.me.builtins.ClassInfoHolder;
import sms.app.messages.app.message.box.message.me.callbacks.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.collections.EmptyMapHolder;
import sms.app.messages.app.message.box.message.me.collections.MapCapacity;
import kotlin.collections.SetsKt;
import sms.app.messages.app.message.box.message.me.constants.ListConstant;
import sms.app.messages.app.message.box.message.me.constants.LiteralTypeConstructor;
import sms.app.messages.app.message.box.message.me.constants.ValueConstant;
import androidx.room.SharedSQLiteStatement;
import sms.app.messages.app.message.box.message.me.descriptors.ModuleHolder;
import sms.app.messages.app.message.box.message.me.descriptors.PackageFragmentSource;
import sms.app.messages.app.message.box.message.me.descriptors.ScopeFactoryHolder;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.lookup.TypeLookup;
import sms.app.messages.app.message.box.message.me.managed.ManagedSource;
import sms.app.messages.app.message.box.message.me.managed.ManagedWrapper;
import sms.app.messages.app.message.box.message.me.managed.RealmWriteTransaction;
import sms.app.messages.app.message.box.message.me.managed.TransactionSource;
import sms.app.messages.app.message.box.message.me.modules.CompositeFragmentProvider;
import sms.app.messages.app.message.box.message.me.modules.DescriptorHolder;
import sms.app.messages.app.message.box.message.me.modules.ModuleDependencies;
import sms.app.messages.app.message.box.message.me.modules.ModuleDependencyList;
import sms.app.messages.app.message.box.message.me.modules.ScopeProvider;
import sms.app.messages.app.message.box.message.me.modules.SupertypeSource;
import sms.app.messages.app.message.box.message.me.names.ItemKey;
import sms.app.messages.app.message.box.message.me.names.QualifiedName;
import sms.app.messages.app.message.box.message.me.packagescope.PackageScope;
import kotlin.Pair;
import sms.app.messages.app.message.box.message.me.partscopes.PackagePartScope;
import sms.app.messages.app.message.box.message.me.properties.DelegatedProperty;
import sms.app.messages.app.message.box.message.me.realmquery.QueryHolder;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedClass;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedClassData;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedElement;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedPackage;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedPackageData;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedProperty;
import sms.app.messages.app.message.box.message.me.reflect.ReflectedPropertyGetter;
import sms.app.messages.app.message.box.message.me.reflect.ReflectionUtils;
import sms.app.messages.app.message.box.message.me.reflect.TypeInfo;
import sms.app.messages.app.message.box.message.me.reflect.TypeParameterInfo;
import sms.app.messages.app.message.box.message.me.rendering.OptionProperty;
import sms.app.messages.app.message.box.message.me.rendering.Renderer;
import sms.app.messages.app.message.box.message.me.rendering.RendererOptions;
import sms.app.messages.app.message.box.message.me.reporting.ReportLevel;
import sms.app.messages.app.message.box.message.me.reporting.ReportSettings;
import sms.app.messages.app.message.box.message.me.scopes.MemberLookup;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.callbacks2.ConfiguredOpenHelper;
import sms.app.messages.app.message.box.message.me.callbacks2.MigrationCallback2;
import sms.app.messages.app.message.box.message.me.RealmValueUtils;
import sms.app.messages.app.message.box.message.me.standard.AnnotationNames;
import sms.app.messages.app.message.box.message.me.standard.ClassDescriptorRef;
import sms.app.messages.app.message.box.message.me.standard.ModuleCapabilities;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.reflect.KClass;
import sms.app.messages.app.message.box.message.me.typeutils.TypeSubstitutions;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.types.ClassifierType;
import sms.app.messages.app.message.box.message.me.types.PlainType;
import sms.app.messages.app.message.box.message.me.types.ProjectedType;
import sms.app.messages.app.message.box.message.me.types.VarianceKind;
import sms.app.messages.app.message.box.message.me.values.ValueList;

/**
 * Zero-argument function whose invoke() dispatches on kind to one of many bodies, each casting the
 * single payload to the type that kind needs. The helpers resolveValue, getAnnotations,
 * getSupertypes and handleEvent switch on the same kind again, so each of them serves only the
 * kinds invoke routes to it.
 */
public final class DispatchFunctionLibraryKinds extends Lambda implements Function0 {

   /**
    * Selects the body. Kinds 3 and any number above 27 reach getSupertypes' default branch through
    * invoke's default.
    */
   public final int kind;
   /**
    * The single operand, cast per kind, so a payload of the wrong type surfaces as
    * ClassCastException inside invoke.
    */
   public final Object payload;

   public DispatchFunctionLibraryKinds(Object payload, int kind) {
      // Arity zero matches Function0.
      super(0);
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 16 asks the module for its scope capability. Every other kind, in practice 18, treats
    * the payload as a ScopeFactoryHolder and applies its factory to its stored input.
    */
   public final MemberLookup resolveValue() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 16:
         return ((ScopeProvider)((ModuleHolder)payload).getCapability(ModuleCapabilities.SCOPE_CAPABILITY)).getScope();
      default: {
         ScopeFactoryHolder holder = (ScopeFactoryHolder)payload;
         return (MemberLookup)ScopeFactoryHolder.getScopeFactory(holder).invoke(ScopeFactoryHolder.getScopeInput(holder));
      }
      }
   }

   /**
    * Both branches return a map of at most one entry and fall back to the shared empty map, never
    * null.
    */
   public final Map getAnnotations() {
      Map emptyMap = EmptyMapHolder.INSTANCE;
      int kind = this.kind;
      Map result = null;
      Object payload = this.payload;
      switch(kind) {
      case 23: {
         ValueConstant value = ValueConverter.convertValue(((SingleValueAnnotation)payload).getValue());
         // A value the converter cannot handle yields null, and the result is then the empty map
         // instead of a map holding null.
         if (value != null) {
            ItemKey name = ArgumentNames.getValueName();
            result = MapCapacity.singletonMap(new Pair(name, value));
         }
         return result != null ? result : emptyMap;
      }
      default: {
         // Kind 24 reaches this branch, and its payload must be a ListAnnotation.
         AnnotationSource source = (ListAnnotation)payload;
         AnnotationArgument argument = source.getArgument();
         ListConstant values;
         // An array argument converts all of its values, a single argument is wrapped into a
         // one-element list first, and any other argument kind gives no values, which leads to the
         // empty map.
         if (argument instanceof ArrayArgument) {
            values = ValueConverter.convertList(((ValueList)(ArrayArgument)source.getArgument()).getValues());
         } else if (!(argument instanceof SingleArgument)) {
            values = null;
         } else {
            values = ValueConverter.convertList(ResultUtils.listOfOne(source.getArgument()));
         }
         if (values != null) {
            ItemKey name = ArgumentNames.getTargetName();
            result = MapCapacity.singletonMap(new Pair(name, values));
         }
         return result != null ? result : emptyMap;
      }
      }
   }

   public final List getSupertypes() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 14: {
         // Kind 14 wraps each declared upper bound of the type parameter in a TypeInfo with a null
         // second field, keeping the bound order. A descriptor returning null bounds throws at the
         // check.
         List upperBounds = ((TypeParameterInfo)payload).getDescriptor().getUpperBounds();
         Intrinsics.checkNotNullExpressionValue(upperBounds, "descriptor.upperBounds");
         Iterable bounds = (Iterable)upperBounds;
         int capacity = CollectionUtils2.sizeOrDefault(bounds);
         ArrayList types = new ArrayList<>(capacity);
         for (BubbleType bound : (Iterable<BubbleType>)bounds) {
            types.add(new TypeInfo(bound, null));
         }
         return types;
      }
      case 21:
         // Kind 21 hands the whole computation to the payload.
         return ((SupertypeSource)payload).computeSupertypes();
      default: {
         // The default, reached for kind 3 and unlisted kinds, builds the supertypes of an
         // integer-literal type: Comparable with its own type as an in-projected argument, then
         // Number unless the constructor opts out.
         PlainType[] types = new PlainType[1];
         LiteralTypeConstructor constructor = (LiteralTypeConstructor)payload;
         PlainType comparable = constructor.getBuiltIns().getBuiltInClassByName("Comparable").getDefaultType();
         Intrinsics.checkNotNullExpressionValue(comparable, "builtIns.comparable.defaultType");
         VarianceKind variance = VarianceKind.IN_VARIANCE;
         PlainType ownType = LiteralTypeConstructor.getOwnType(constructor);
         types[0] = TypeSubstitutions.replaceArguments(comparable, ResultUtils.listOfOne(new ClassifierType(ownType, variance)), null, 2);
         ArrayList supertypes = ResultUtils.mutableListOf(types);
         if (!LiteralTypeConstructor.skipsNumberSupertype(constructor)) {
            PlainType number = constructor.getBuiltIns().getBuiltInClassByName("Number").getDefaultType();
            if (number == null) {
               ClassDescriptorRef.reportNull(55);
               // reportNull records code 55 and throw null then raises NullPointerException, so a
               // missing Number type never gets into the list.
               throw null;
            }
            supertypes.add(number);
         }
         return supertypes;
      }
      }
   }

   /**
    * Only kind 4 does anything; any other kind returns without effect.
    */
   public final void handleEvent() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
      case 4: {
         ViewPager2 pager = (ViewPager2)payload;
         Intrinsics.checkNotNullExpressionValue(pager, "invoke");
         Object ignoreAllTag = pager.getTag(sms.app.messages.app.message.box.message.me.R.id.ignore_all_event);
         Boolean needIgnore = null;
         Boolean ignoreAll;
         if (ignoreAllTag instanceof Boolean) {
            ignoreAll = (Boolean)ignoreAllTag;
         } else {
            ignoreAll = null;
         }

         // A true ignore-all tag suppresses everything. A missing or non-Boolean tag counts as
         // false, so the pager still advances.
         if (ignoreAll != null ? !ignoreAll.booleanValue() : true) {
            Object ignoreNextTag = pager.getTag(sms.app.messages.app.message.box.message.me.R.id.ignore_next_event);
            Boolean ignoreNext;
            if (ignoreNextTag instanceof Boolean) {
               ignoreNext = (Boolean)ignoreNextTag;
            } else {
               ignoreNext = null;
            }

            // Both ignore-next and need-ignore-next must be true to skip this one advance. The
            // ignore-next tag is reset to false so the next event advances again, while
            // need-ignore-next stays as it was.
            if (ignoreNext != null ? ignoreNext.booleanValue() : false) {
               Object needIgnoreTag = pager.getTag(sms.app.messages.app.message.box.message.me.R.id.need_ignore_next_event);
               if (needIgnoreTag instanceof Boolean) {
                  needIgnore = (Boolean)needIgnoreTag;
               }

               if (needIgnore != null ? needIgnore.booleanValue() : false) {
                  pager.setTag(sms.app.messages.app.message.box.message.me.R.id.ignore_next_event, Boolean.FALSE);
                  return;
               }
            }

            BaseAdapter adapter = (BaseAdapter) pager.getAdapter();
            // Advances by one page with smooth scrolling, capped at the item count. With 5 items
            // and current item 2 the target is 3. A null adapter makes the target 0.
            pager.setCurrentItem(Math.min(adapter != null ? adapter.getItemCount() : 0, pager.getCurrentItem() + 1), true);
         }
         return;
      }
      }
   }

   @Override
   public final Object invoke() {
      // Every body runs inside one try, so reflective failures in kind 26 and any other exception
      // leave through sneakyThrow unchanged.
      try {
         int kind = this.kind;
         int hash = 0;
         switch(kind) {
         case 0: {
            // The DataStore file is produced first, and its absolute path is the key for the
            // active-files check.
            File file = (File)DataStoreFactory.getProduceFile((DataStoreFactory)this.payload).invoke();
            String absolutePath = file.getAbsolutePath();
            // Checking and adding under one lock stops two callers from both passing the contains
            // test for the same path.
            synchronized(DataStoreFactory.getActiveFilesLock()) {
               if (DataStoreFactory.getActiveFiles().contains(absolutePath)) {
                  String message = ("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString();
                  // A path already present is rejected before it would be added a second time.
                  // Nothing in this body removes a path.
                  throw new IllegalStateException(message);
               }
               Set activeFiles = DataStoreFactory.getActiveFiles();
               Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
               activeFiles.add(absolutePath);
            }
            return file;
         }
         case 1:
            return ((SharedSQLiteStatement)this.payload).createStatement();
         case 2: {
            RealmValueUtils factory = (RealmValueUtils)this.payload;
            SQLiteOpenHelper helper;
            // Only a named database with the no-backup flag set is placed under the no-backup
            // files directory, by absolute path. A null name or an unset flag passes the name
            // through as given.
            if (RealmValueUtils.getName(factory) != null && RealmValueUtils.useNoBackupDirectory(factory)) {
               Context context = RealmValueUtils.getContext(factory);
               Intrinsics.checkNotNullParameter(context, "context");
               File noBackupFilesDir = context.getNoBackupFilesDir();
               Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
               String name = RealmValueUtils.getName(factory);
               File file = new File(noBackupFilesDir, name);
               Context helperContext = RealmValueUtils.getContext(factory);
               String absolutePath = file.getAbsolutePath();
               MigrationCallback2 migrationCallback = new MigrationCallback2();
               AnalyticsLogger logger = RealmValueUtils.getLogger(factory);
               boolean allowsDataLoss = RealmValueUtils.allowsDataLoss(factory);
               helper = new ConfiguredOpenHelper(helperContext, absolutePath, migrationCallback, logger, allowsDataLoss);
            } else {
               Context context = RealmValueUtils.getContext(factory);
               String name = RealmValueUtils.getName(factory);
               MigrationCallback2 migrationCallback = new MigrationCallback2();
               AnalyticsLogger logger = RealmValueUtils.getLogger(factory);
               boolean allowsDataLoss = RealmValueUtils.allowsDataLoss(factory);
               helper = new ConfiguredOpenHelper(context, name, migrationCallback, logger, allowsDataLoss);
            }
            // Write-ahead logging is set on the helper after construction, in either branch, from
            // the factory's flag.
            helper.setWriteAheadLoggingEnabled(RealmValueUtils.isWriteAheadLoggingEnabled(factory));
            return helper;
         }
         case 4:
            this.handleEvent();
            return Unit.INSTANCE;
         case 5:
            return new ManagedWrapper((ManagedSource)this.payload);
         case 6:
            return new RealmWriteTransaction((TransactionSource)this.payload);
         case 7: {
            NativePointer pointer = ((QueryHolder)this.payload).getQueryPointer();
            Intrinsics.checkNotNullParameter(pointer, "query");
            // The query's native pointer is unwrapped to its raw long, because the JNI call takes
            // and returns raw addresses. The result pointer is wrapped again with false passed as
            // the second argument.
            long queryPointer = ((LongPointerWrapper)pointer).getPtr$cinterop_release();
            long results = realmcJNI.realm_query_find_all(queryPointer);
            return new LongPointerWrapper(results, false);
         }
         case 8: {
            Object source = this.payload;
            Iterator iterator;
            // Both kinds 8 and 9 repeat this switch on the same kind: 8 iterates the payload as an
            // object array, 9 as an Iterable.
            switch(kind) {
            case 8:
               iterator = CursorCloser.arrayIterator((Object[])source);
               break;
            default:
               iterator = ((Iterable)source).iterator();
               break;
            }
            return iterator;
         }
         case 9: {
            Object source = this.payload;
            Iterator iterator;
            switch(kind) {
            case 8:
               iterator = CursorCloser.arrayIterator((Object[])source);
               break;
            default:
               iterator = ((Iterable)source).iterator();
               break;
            }
            return iterator;
         }
         case 10:
            // Annotations are computed from the element's descriptor each time this kind is
            // invoked.
            return ReflectionUtils.computeAnnotations(((ReflectedElement)this.payload).getDescriptor());
         case 11:
            return new ReflectedClassData((ReflectedClass)this.payload);
         case 12:
            return new ReflectedPackageData((ReflectedPackage)this.payload);
         case 13:
            return new ReflectedPropertyGetter((ReflectedProperty)this.payload);
         case 14:
            return this.getSupertypes();
         case 15:
            // Sums, over all entries, the value's hash XOR 127 times the key's hash, the rule
            // java.lang.annotation.Annotation uses. Arrays hash by content. For key "a" (hash 97)
            // with an empty int[] (hash 1), the entry adds 12319 ^ 1 = 12318. A null value throws
            // NullPointerException.
            for (Map.Entry entry : (Set<Map.Entry>)((Map)this.payload).entrySet()) {
               String key = (String)entry.getKey();
               Object value = entry.getValue();
               hash += (value instanceof boolean[] ? Arrays.hashCode((boolean[])value)
                     : value instanceof char[] ? Arrays.hashCode((char[])value)
                     : value instanceof byte[] ? Arrays.hashCode((byte[])value)
                     : value instanceof short[] ? Arrays.hashCode((short[])value)
                     : value instanceof int[] ? Arrays.hashCode((int[])value)
                     : value instanceof float[] ? Arrays.hashCode((float[])value)
                     : value instanceof long[] ? Arrays.hashCode((long[])value)
                     : value instanceof double[] ? Arrays.hashCode((double[])value)
                     : value instanceof Object[] ? Arrays.hashCode((Object[])value) : value.hashCode())
                     ^ key.hashCode() * 127;
            }
            return hash;
         case 16:
            // Kinds 16 and 18 share resolveValue, which tells them apart by kind.
            return this.resolveValue();
         case 17: {
            ClassInfoHolder holder = (ClassInfoHolder)this.payload;
            // The settings computation is read once, invoked, and then cleared through
            // clearSettingsComputation. When the holder reports no computation, the AssertionError
            // below is thrown instead of computing settings.
            Function0 computation = ClassInfoHolder.getSettingsComputation(holder);
            if (computation == null) {
               throw new AssertionError("JvmBuiltins instance has not been initialized properly");
            }
            BuiltInsSettings settings = (BuiltInsSettings)computation.invoke();
            ClassInfoHolder.clearSettingsComputation(holder);
            return settings;
         }
         case 18:
            return this.resolveValue();
         case 19: {
            TypeLookup lookup = (TypeLookup)this.payload;
            // Finds the class by the lookup's class id in its module and returns that class's
            // default type.
            return TypeLookup.getModule(lookup).findClass(lookup.getClassId()).getDefaultType();
         }
         case 20: {
            DescriptorHolder module = (DescriptorHolder)this.payload;
            ModuleDependencies dependencies = DescriptorHolder.getDependencies(module);
            // The module's dependencies have to be set before its content is queried; until then
            // every call fails with this AssertionError.
            if (dependencies == null) {
               String name = module.getName().toString();
               Intrinsics.checkNotNullExpressionValue(name, "name.toString()");
               String message = "Dependencies of module " + name + " were not set before querying module content";
               throw new AssertionError(message);
            }
            List allDependencies = ((ModuleDependencyList)dependencies).getAllDependencies();
            module.assertValid();
            // The value of this contains call is not used.
            allDependencies.contains(module);
            Iterable iterable = (Iterable)allDependencies;
            int capacity = CollectionUtils2.sizeOrDefault(iterable);
            ArrayList providers = new ArrayList<>(capacity);
            // Each dependency, the module itself included if listed, has to supply a fragment
            // provider: a null one throws at checkNotNull. The providers keep dependency order in
            // the composite.
            for (DescriptorHolder dependency : (Iterable<DescriptorHolder>)iterable) {
               PackageFragmentSource provider = DescriptorHolder.getFragmentProvider(dependency);
               Intrinsics.checkNotNull(provider);
               providers.add(provider);
            }
            String debugName = "CompositeProvider@ModuleDescriptor for " + module.getName();
            return new CompositeFragmentProvider(providers, debugName);
         }
         case 21:
            return this.getSupertypes();
         case 22: {
            ReportSettings settings = (ReportSettings)this.payload;
            ListAccumulator descriptions = new ListAccumulator();
            // Order is global level, then the optional migration level, then each user-defined
            // level in map order. For global "warn", migration "ignore" and entry a.B to "strict",
            // the result is warn, under-migration:ignore and @a.B:strict.
            descriptions.add(settings.getGlobalLevel().getDescription());
            ReportLevel migrationLevel = settings.getMigrationLevel();
            if (migrationLevel != null) {
               descriptions.add("under-migration:" + migrationLevel.getDescription());
            }
            for (Map.Entry entry : (Set<Map.Entry>)settings.getUserDefinedLevels().entrySet()) {
               descriptions.add("@" + entry.getKey() + ":" + ((ReportLevel)entry.getValue()).getDescription());
            }
            return (String[])descriptions.build().toArray(new String[0]);
         }
         case 23:
            return this.getAnnotations();
         case 24:
            return this.getAnnotations();
         case 25: {
            PackageScope scope = (PackageScope)this.payload;
            // Builds one part scope per binary class of the package fragment. Classes for which
            // the resolver returns null are skipped, so the array can be shorter than the class
            // count.
            Iterable binaryClasses = (Iterable)PackageScope.getPackageFragment(scope).getBinaryClasses().values();
            ArrayList scopes = new ArrayList<>();
            for (BinaryClass binaryClass : (Iterable<BinaryClass>)binaryClasses) {
               PackagePartScope partScope = PackageScope.getContext(scope).getComponents().getResolver()
                     .createPartScope(PackageScope.getPackageFragment(scope), binaryClass);
               if (partScope != null) {
                  scopes.add(partScope);
               }
            }
            return (MemberLookup[])CollectionConverter.toList(scopes).toArray(new MemberLookup[0]);
         }
         case 26: {
            Renderer renderer = (Renderer)this.payload;
            RendererOptions options = renderer.getOptions();
            RendererOptions copy = new RendererOptions();
            // Copies the options by reflection over RendererOptions' own declared fields, so
            // fields of superclasses are not copied.
            Field[] declaredFields = RendererOptions.class.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "this::class.java.declaredFields");
            // Copy each non-static delegated option into the new options instance
            for (Field field : declaredFields) {
               // Bit 8 is Modifier.STATIC, so static fields are skipped and only per-instance
               // options are copied.
               if ((field.getModifiers() & 8) == 0) {
                  field.setAccessible(true);
                  Object value = field.get(options);
                  DelegatedProperty property;
                  if (value instanceof DelegatedProperty) {
                     property = (DelegatedProperty)value;
                  } else {
                     property = null;
                  }
                  // Fields that do not hold a DelegatedProperty are left at the copy's own
                  // defaults.
                  if (property != null) {
                     String name = field.getName();
                     Intrinsics.checkNotNullExpressionValue(name, "field.name");
                     StringUtils.startsWith(name, "is");
                     KClass ownerClass = ClassRef.forClass(RendererOptions.class);
                     String fieldName = field.getName();
                     StringBuilder builder = new StringBuilder("get");
                     String capitalized = field.getName();
                     Intrinsics.checkNotNullExpressionValue(capitalized, "field.name");
                     // Builds the getter name by capitalising the first letter: field "verbose"
                     // gives "getVerbose". The length check keeps charAt from failing on an empty
                     // name.
                     if (capitalized.length() > 0) {
                        char toUpperCase = Character.toUpperCase(capitalized.charAt(0));
                        String rest = capitalized.substring(1);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        capitalized = toUpperCase + rest;
                     }
                     String getterName = builder.append(capitalized).toString();
                     Object current = property.getValue(options, new PropertyReference1Impl(ownerClass, fieldName, getterName));
                     // The copy gets a fresh OptionProperty holding the current value and bound to
                     // the copy, so changes to the copy leave the original options unchanged.
                     field.set(copy, new OptionProperty(current, copy));
                  }
               }
            }
            // Two fixed annotation names are added to the copy's excluded set before lock(), so
            // the returned renderer always excludes them on top of the original's exclusions.
            copy.setExcludedAnnotations(SetsKt.plus(copy.getExcludedAnnotations(),
                  (Iterable)ResultUtils.listOf(new QualifiedName[]{AnnotationNames.PRIMARY_EXCLUDED, AnnotationNames.SECONDARY_EXCLUDED})));
            copy.lock();
            return new Renderer(copy);
         }
         case 27: {
            // Returns the type inside the projection, and a null type throws at the check.
            BubbleType type = ((ProjectedType)this.payload).getType();
            Intrinsics.checkNotNullExpressionValue(type, "this@createCapturedIfNeeded.type");
            return type;
         }
         default:
            // Kind 3 and every unlisted kind fall here and use getSupertypes' default branch,
            // which requires a LiteralTypeConstructor payload.
            return this.getSupertypes();
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw statement only satisfies the compiler and is
         // never reached itself.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as those from reflective field access) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
      // not, is thrown unwrapped.
      throw (T)thrown;
   }
}
