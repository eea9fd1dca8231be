// Stand-in for Realm Kotlin's cinterop module (io.realm.kotlin, Maven Central): the JNI entry points
// of Realm's native library, which cannot load here. The in-memory store never hands out native
// handles, so code reaching these calls is working on a managed-object path that this stand-in does
// not have: they throw. The constants keep Realm's values.
package io.realm.kotlin.internal.interop;

public class realmcJNI {
    private static UnsupportedOperationException noNative(String call) {
        return new UnsupportedOperationException(call + ": Realm's native library is not available (in-memory stand-in)");
    }

    /** RLM_INVALID_CLASS_KEY: (realm_class_key_t) -1 as an unsigned 32-bit key. */
    public static long RLM_INVALID_CLASS_KEY_get() {
        return 0xFFFFFFFFL;
    }

    /** RLM_INVALID_PROPERTY_KEY: (realm_property_key_t) -1. */
    public static long RLM_INVALID_PROPERTY_KEY_get() {
        return -1L;
    }

    public static boolean realm_equals(long a, long b) {
        return a == b;
    }

    public static boolean realm_get_value(long obj, long propertyKey, long valueCPtr, realm_value_t value) {
        throw noNative("realm_get_value");
    }

    public static boolean realm_set_value(long obj, long propertyKey, long valueCPtr, realm_value_t value, boolean isDefault) {
        throw noNative("realm_set_value");
    }

    public static long realm_query_find_all(long query) {
        throw noNative("realm_query_find_all");
    }

    public static boolean realm_dictionary_contains_value(long dictionary, long valueCPtr, realm_value_t value, long[] index) {
        throw noNative("realm_dictionary_contains_value");
    }

    public static boolean realm_dictionary_find(long dictionary, long keyCPtr, realm_value_t key, long valueCPtr, realm_value_t value, boolean[] found) {
        throw noNative("realm_dictionary_find");
    }
}
