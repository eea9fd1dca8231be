package sms.app.messages.app.message.box.message.me.values

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t

/** Reads link properties of native objects; the in-memory Realm stand-in has none, so both throw. */
object LinkReader {
    @JvmStatic
    fun getValue(objectPointer: NativePointer, key: Long): realm_value_t = throw noNative()

    @JvmStatic
    fun readLink(value: realm_value_t): Any = throw noNative()

    private fun noNative() = UnsupportedOperationException("Native values are not available (in-memory Realm stand-in)")
}
