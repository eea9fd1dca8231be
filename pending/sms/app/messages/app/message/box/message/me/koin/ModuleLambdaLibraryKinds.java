// Kinds of ModuleLambda that copy androidx datastore/room and kotlin-reflect internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.koin;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;
import sms.app.messages.app.message.box.message.me.coroutine.CacheKey;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.support.ClassLookup;
import sms.app.messages.app.message.box.message.me.support.ReflectedClass;
import sms.app.messages.app.message.box.message.me.support.ClassInfo;
import sms.app.messages.app.message.box.message.me.support.TypeNames;
import sms.app.messages.app.message.box.message.me.support.TypeDescriptors;
import sms.app.messages.app.message.box.message.me.support.ReflectedType;
import sms.app.messages.app.message.box.message.me.descriptors.FieldItem;
import sms.app.messages.app.message.box.message.me.descriptors.PropertyItem;
import sms.app.messages.app.message.box.message.me.descriptors.DescriptorItem;
import sms.app.messages.app.message.box.message.me.typed.TypedItem;
import sms.app.messages.app.message.box.message.me.types.TypeUtils;
import sms.app.messages.app.message.box.message.me.renderer.DescriptorUtils;
import sms.app.messages.app.message.box.message.me.typesystem.BubbleType;

/**
 * Single-argument function whose work is chosen by caseIndex. invoke switches on that index and
 * either does the work inline or calls a helper that switches on the same index again. The kinds
 * cover SQLite database and statement calls, map-entry formatting, reflection wrappers, and type
 * or descriptor labels. Any index that invoke does not list, including those above 27, formats a
 * map entry.
 */
public final class ModuleLambdaLibraryKinds extends Lambda implements Function1 {

   /**
    * The index is fixed for the instance's lifetime, and super(1) declares arity one to the Kotlin
    * Lambda base.
    */
   public ModuleLambdaLibraryKinds(int index) {
      super(1);
      this.caseIndex = index;
   }

   public static final ModuleLambda contextProvider;
   public static final ModuleLambda mapEntryFormatter;
   public static final ModuleLambda dbValueGetter;
   public static final ModuleLambda dbNameGetter;
   public static final ModuleLambda pathGetter;
   public static final ModuleLambda nullifier;
   public static final ModuleLambda viewModelClassGetter;
   public static final ModuleLambda viewModelFactory;
   public static final ModuleLambda classToConcurrentMap;
   public static final ModuleLambda classInfoResolver;
   public static final ModuleLambda classInfoResolver2;
   public static final ModuleLambda reflectionWrapperA;
   public static final ModuleLambda reflectionWrapperB;
   public static final ModuleLambda returnTypeName;
   public static final ModuleLambda typeNameResolver;
   public static final ModuleLambda descriptorLabel;
   public static final ModuleLambda propertyLabel;
   public static final ModuleLambda fieldLabel;
   public static final ModuleLambda typeLabelA;
   public static final ModuleLambda typeLabelB;
   public static final ModuleLambda typeLabelC;
   /**
    * Selects the branch in invoke and in each helper; a value a switch does not match takes that
    * switch's default.
    */
   public final int caseIndex;

   // These instances still name ModuleLambda, as the first commit wrote them.
   static {
      contextProvider = new ModuleLambda(0);
      mapEntryFormatter = new ModuleLambda(1);
      dbValueGetter = new ModuleLambda(2);
      dbNameGetter = new ModuleLambda(3);
      pathGetter = new ModuleLambda(4);
      nullifier = new ModuleLambda(5);
      viewModelClassGetter = new ModuleLambda(6);
      viewModelFactory = new ModuleLambda(7);
      classToConcurrentMap = new ModuleLambda(16);
      classInfoResolver = new ModuleLambda(17);
      classInfoResolver2 = new ModuleLambda(18);
      reflectionWrapperA = new ModuleLambda(19);
      reflectionWrapperB = new ModuleLambda(20);
      returnTypeName = new ModuleLambda(21);
      typeNameResolver = new ModuleLambda(22);
      descriptorLabel = new ModuleLambda(23);
      propertyLabel = new ModuleLambda(24);
      fieldLabel = new ModuleLambda(25);
      typeLabelA = new ModuleLambda(26);
      typeLabelB = new ModuleLambda(27);
      typeLabelC = new ModuleLambda(28);
   }

   /**
    * Both branches give the same result, the class's descriptor string from
    * TypeUtils.descriptorOf, and the null check throws before the lookup. invoke reaches this for
    * kinds 22 and 27.
    */
   public final String classDescriptor(Class clazz) {
      switch (this.caseIndex) {
         case 22:
            Intrinsics.checkNotNullExpressionValue(clazz, "it");
            return TypeUtils.descriptorOf(clazz);
         default:
            Intrinsics.checkNotNullExpressionValue(clazz, "it");
            return TypeUtils.descriptorOf(clazz);
      }
   }

   /**
    * Casts the field to TypedItem, so a FieldItem that is not a TypedItem throws
    * ClassCastException. Its type must be non-null and is then rendered by TypeNames. Kinds 25 and
    * 26 both land here and give identical results.
    */
   public final CharSequence renderFieldType(FieldItem field) {
      switch (this.caseIndex) {
         case 25: {
            BubbleType type = ((TypedItem) field).getType();
            Intrinsics.checkNotNullExpressionValue(type, "it.type");
            return TypeNames.renderType(type);
         }
         default: {
            BubbleType type = ((TypedItem) field).getType();
            Intrinsics.checkNotNullExpressionValue(type, "it.type");
            return TypeNames.renderType(type);
         }
      }
   }

   /**
    * Kind 1 expects CacheKey keys and yields an indented "  name = value" line. The default branch
    * expects String keys and yields "key=text".
    */
   public final String formatEntry(Map.Entry entry) {
      switch (this.caseIndex) {
         case 1:
            Intrinsics.checkNotNullParameter(entry, "entry");
            return "  " + ((CacheKey) entry.getKey()).getName() + " = " + entry.getValue();
         default: {
            Intrinsics.checkNotNullParameter(entry, "entry");
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            String text;
            // The labelled block lets the plain-object case break out early, skipping the non-null
            // check that only the Arrays.toString results go through. For example, key "ids" with
            // int[]{3, 4} gives "ids=[3, 4]", whereas toString on the array would print its type
            // and identity hash.
            format: {
               if (value instanceof boolean[]) {
                  text = Arrays.toString((boolean[]) value);
               } else if (value instanceof char[]) {
                  text = Arrays.toString((char[]) value);
               } else if (value instanceof byte[]) {
                  text = Arrays.toString((byte[]) value);
               } else if (value instanceof short[]) {
                  text = Arrays.toString((short[]) value);
               } else if (value instanceof int[]) {
                  text = Arrays.toString((int[]) value);
               } else if (value instanceof float[]) {
                  text = Arrays.toString((float[]) value);
               } else if (value instanceof long[]) {
                  text = Arrays.toString((long[]) value);
               } else if (value instanceof double[]) {
                  text = Arrays.toString((double[]) value);
               } else {
                  // Checked only after every primitive array type, because an Object[] test does
                  // not match int[] and the like. Any other value falls to its own toString.
                  if (!(value instanceof Object[])) {
                     text = value.toString();
                     break format;
                  }
                  text = Arrays.toString((Object[]) value);
               }
               Intrinsics.checkNotNullExpressionValue(text, "toString(this)");
            }
            return key + "=" + text;
         }
      }
   }

   /**
    * Looks up or creates the class entry through ClassLookup, then builds a type from it. Kind 16
    * passes false, and every other index, which from invoke means 18, passes true.
    */
   public final ClassInfo createClassType(Class clazz) {
      switch (this.caseIndex) {
         case 16:
            Intrinsics.checkNotNullParameter(clazz, "it");
            return ResultUtils.createType(ClassLookup.getOrCreateClass(clazz), false);
         default:
            Intrinsics.checkNotNullParameter(clazz, "it");
            return ResultUtils.createType(ClassLookup.getOrCreateClass(clazz), true);
      }
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.caseIndex) {
         // Kind 0 checks the context only for null, then always answers the shared empty Kotlin
         // list.
         case 0:
            Intrinsics.checkNotNullParameter((Context)obj, "it");
            return EmptyList.INSTANCE;
         case 1:
            return formatEntry((Map.Entry)obj);
         case 2: {
            SupportSQLiteDatabase database = (SupportSQLiteDatabase)obj;
            Intrinsics.checkNotNullParameter(database, "obj");
            // Kinds 2 to 4 each forward one query to the database; kind 3 returns the read-only
            // flag, boxed as a Boolean.
            return database.getAttachedDbs();
         }
         case 3: {
            SupportSQLiteDatabase database = (SupportSQLiteDatabase)obj;
            Intrinsics.checkNotNullParameter(database, "db");
            return database.isReadOnly();
         }
         case 4: {
            SupportSQLiteDatabase database = (SupportSQLiteDatabase)obj;
            Intrinsics.checkNotNullParameter(database, "obj");
            return database.getPath();
         }
         // Kind 5 only validates its argument and returns null.
         case 5:
            Intrinsics.checkNotNullParameter((SupportSQLiteDatabase)obj, "it");
            return null;
         case 6: {
            SupportSQLiteStatement statement = (SupportSQLiteStatement)obj;
            Intrinsics.checkNotNullParameter(statement, "obj");
            // Kinds 6 and 7 execute the prepared statement. The long from executeInsert and the
            // int count from executeUpdateDelete are boxed on return.
            return statement.executeInsert();
         }
         case 7: {
            SupportSQLiteStatement statement = (SupportSQLiteStatement)obj;
            Intrinsics.checkNotNullParameter(statement, "obj");
            return statement.executeUpdateDelete();
         }
         case 16:
            return createClassType((Class)obj);
         case 17:
            Intrinsics.checkNotNullParameter((Class)obj, "it");
            // Kind 17 hands back a new, empty ConcurrentHashMap on every call; the class argument
            // is only checked for null.
            return new ConcurrentHashMap<>();
         case 18:
            return createClassType((Class)obj);
         // Kinds 19 and 20 wrap the class in a new ReflectedType or ReflectedClass object on each
         // call.
         case 19: {
            Class it = (Class)obj;
            Intrinsics.checkNotNullParameter(it, "it");
            return new ReflectedType(it);
         }
         case 20: {
            Class it = (Class)obj;
            Intrinsics.checkNotNullParameter(it, "it");
            return new ReflectedClass(it);
         }
         case 21: {
            // Kind 21 turns a method into the descriptor of its return type alone; its parameters
            // play no part in the result.
            Class returnType = ((Method)obj).getReturnType();
            Intrinsics.checkNotNullExpressionValue(returnType, "it.returnType");
            return TypeUtils.descriptorOf(returnType);
         }
         case 22:
            return classDescriptor((Class)obj);
         case 23: {
            DescriptorItem descriptor = (DescriptorItem)obj;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Kinds 23 and 24 join the default rendering of the descriptor and its mapped
            // signature with " | ". Kind 24 uses the property-specific signature mapping.
            return DescriptorUtils.DEFAULT.render(descriptor) + " | " + TypeDescriptors.mapSignature(descriptor).asString();
         }
         case 24: {
            PropertyItem descriptor = (PropertyItem)obj;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            return DescriptorUtils.DEFAULT.render(descriptor) + " | " + TypeDescriptors.mapPropertySignature(descriptor).asString();
         }
         case 25:
            return renderFieldType((FieldItem)obj);
         case 26:
            return renderFieldType((FieldItem)obj);
         case 27:
            return classDescriptor((Class)obj);
         // Every index without its own case, such as 28 or 8 to 15, formats a Map.Entry through
         // formatEntry's default branch.
         default:
            return formatEntry((Map.Entry)obj);
      }
   }
}
