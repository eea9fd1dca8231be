/*
 * Static helpers, held in an abstract class with no instance state, that shorten repeated call
 * sequences elsewhere in the program. They read a value from a Realm object through the native
 * bridge, combine and mask int flag bits, fill lists and maps in fixed batches, and hand out
 * single-element iterators of coroutine exception handlers and main-dispatcher factories. Most
 * methods stand alone; the one chain runs from updateAdItem and updateAdPosition through
 * updateItemAt into putListItemAndNotify.
 */
package sms.app.messages.app.message.box.message.me.util2;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.realm_value_t;
import io.realm.kotlin.internal.interop.realmcJNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.di.servicecomponent.ReceiverInjector;
import sms.app.messages.app.message.box.message.di.servicecomponent.SwitchingProvider;
import dagger.internal.DoubleCheck;

public abstract class InteropUtils {
    /**
     * Logs under the tag "Ads" and returns, rather than throws, a message-less RemoteException, so
     * the caller decides whether to throw it.
     */
    public static RemoteException reportRemoteException(String message, Throwable cause) {
        Log.e("Ads", message, cause);
        return new RemoteException();
    }

    /**
     * The native call fills value through its C pointer, so getType must come after it to see the
     * type just read.
     */
    public static int getValueType(realm_value_t value, long objectPointer, long propertyKey, realm_value_t valueRef) {
        realmcJNI.realm_get_value(objectPointer, propertyKey, realm_value_t.getCPtr(value), valueRef);
        return value.getType();
    }

    /**
     * The result always has bit 0x80 set; for example, combineFlags(1, 2, 4) gives 0x87, which is
     * 135.
     */
    public static int combineFlags(int first, int second, int third) {
        return first | second | third | 0 | 0x80;
    }

    public static void doNothing() {
    }

    /**
     * The passed list stays reachable in map under the boxed key, and the caller continues with
     * the returned list of the given capacity, already holding first.
     */
    public static ArrayList putListAndStartNew(int key, HashMap map, ArrayList list, int capacity, String first) {
        map.put(key, list);
        ArrayList next = new ArrayList(capacity);
        next.add(first);
        return next;
    }

    /**
     * The item goes into list, not into value; value is what gets stored under key, and the
     * returned list is new and empty.
     */
    public static ArrayList addAndPutList(ArrayList list, String item, int key, HashMap map, ArrayList value, int capacity) {
        list.add(item);
        map.put(key, value);
        return new ArrayList(capacity);
    }

    // Fixed list of exception handlers in place of a service lookup.
    public static Iterator loadExceptionHandlers() {
        // Any Throwable raised while building the list surfaces as a ServiceConfigurationError
        // that keeps the original as its cause.
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Provider createProvider(ReceiverInjector injector, int id) {
        // DoubleCheck wraps the switching provider so its instance is created on the first get and
        // the same instance is returned after that.
        return DoubleCheck.provider(new SwitchingProvider(injector, id));
    }

    /**
     * Puts run in order, so when two keys are equal the later value wins; with key0 equal to key3,
     * value3 remains.
     */
    public static void putFourEntries(int value0, HashMap map, String key0, int value1, String key1, int value2, String key2, int value3, String key3) {
        map.put(key0, value0);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
    }

    // Throws when a value is present.
    public static void rejectParcelable(Parcelable parcelable) {
        if (parcelable == null) {
            return;
        } else {
            throw new ClassCastException();
        }
    }

    public static void rejectObject(Object value) {
        // Throws a ClassCastException for every argument, including null.
        throw new ClassCastException();
    }

    public static void putListItemAndNotify(ArrayList list, int index, String expression, Map map, Integer key, int argument, Function1 callback) {
        // An index outside the list throws before anything changes, and a null item fails the
        // check before the map is written.
        Object item = list.get(index);
        NullChecks.checkNotNullValue(item, expression);
        map.put(key, item);
        // The callback runs only after the item is in the map, so it can read the new entry.
        callback.invoke(argument);
    }

    /**
     * The ad lists' name for putListItemAndNotify: the item at index goes into map under key, then
     * callback gets position.
     */
    public static void updateItemAt(ArrayList list, int index, String expression, Map map, int key, int position, Function1 callback) {
        putListItemAndNotify(list, index, expression, map, key, position, callback);
    }

    public static void updateAdItem(ArrayList list, int index, String expression, Map map, int key, int position, Function1 callback) {
        updateItemAt(list, index, expression, map, key, position, callback);
    }

    public static void updateAdPosition(ArrayList list, int index, String expression, Map map, int key, int position, Function1 callback) {
        updateItemAt(list, index, expression, map, key, position, callback);
    }

    /**
     * For example, prefix "id=", value 42 and suffix ";" append "id=42;".
     */
    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static void addFour(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    // Fixed list of dispatcher factories in place of a service lookup.
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void noop() {
    }

    public static String getResourceString(Activity activity, int resId, String expression) {
        String string = activity.getResources().getString(resId);
        NullChecks.checkNotNullValue(string, expression);
        return string;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not touch it after this call.
        parcel.recycle();
        return wrapper;
    }

    public static int maskBits(int flags) {
        // Keeps only bits 7 and 8; for example, 0x1C3 becomes 0x180.
        return flags & 0x180;
    }

    public static realm_value_t newRealmValue(NativePointer pointer, String parameterName) {
        // Fails on a null pointer before a new, empty realm_value_t is allocated.
        NullChecks.checkNotNullParameter(pointer, parameterName);
        return new realm_value_t();
    }

    public static int maskBit(int flags) {
        // Keeps only bit 6, giving 0x40 or 0; for example, 0x41 becomes 0x40.
        return flags & 0x40;
    }
}
