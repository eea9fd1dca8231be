package sms.app.messages.app.message.box.message.me.interop

import io.realm.kotlin.internal.interop.realm_value_t

/** Realm's realm_value_type_e, the type tag of a native value. */
enum class NativeValueType(private val value: Int) {
    RLM_TYPE_NULL(0);

    fun nativeValue(): Int = value

    fun withValue(): Int = value

    fun getNativeValue(): Int = value
}

/** A property key, compared with the keys of an object's properties. */
class KeyHolder(val key: Long) {
    companion object {
        @JvmStatic
        fun sameKey(key: Long, holder: KeyHolder): Boolean = key == holder.key

        @JvmStatic
        fun withValue(key: Long, holder: KeyHolder): Boolean = sameKey(key, holder)

        @JvmStatic
        fun matches(key: Long, holder: KeyHolder): Boolean = sameKey(key, holder)
    }
}

/**
 * Reads a native value. Realm's in-memory stand-in never hands out native objects, so no value is
 * ever read here: asBoolean throws.
 */
open class ValueReader(private val nativeValue: realm_value_t) {
    fun value(): ValueReader = this

    fun asBoolean(): Boolean =
        throw UnsupportedOperationException("Native values are not available (in-memory Realm stand-in)")
}

/** Makes the native values written by setters; free releases them after the write. */
open class ValueAllocator {
    fun nullValue(): realm_value_t = valueOf(0)

    fun longValue(value: Long): realm_value_t = valueOf(1)

    fun booleanValue(value: Boolean): realm_value_t = valueOf(2)

    fun stringValue(value: String): realm_value_t = valueOf(3)

    fun bytesValue(value: ByteArray): realm_value_t = valueOf(4)

    fun free() {}

    private fun valueOf(type: Int): realm_value_t = realm_value_t().apply { setType(type) }
}
