// Stand-in for Realm Kotlin's cinterop module (io.realm.kotlin, Maven Central): the SWIG transport
// struct of one native value. No native library runs here, so it is a plain holder.
package io.realm.kotlin.internal.interop;

public class realm_value_t {
    private int type;

    public realm_value_t() {
    }

    /** The C pointer SWIG passes to native calls; there is none here. */
    public static long getCPtr(realm_value_t obj) {
        return 0L;
    }

    /** One of the realm_value_type_e constants (0 is RLM_TYPE_NULL). */
    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }
}
