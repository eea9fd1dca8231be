package sms.app.messages.app.message.box.message.me.nativevalues

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import sms.app.messages.app.message.box.message.me.interop.KeyHolder
import sms.app.messages.app.message.box.message.me.metadata.ClassMeta
import sms.app.messages.app.message.box.message.me.metadata.PropertyMeta
import sms.app.messages.app.message.box.message.me.model.ObjectReference

/**
 * Native reads of managed model properties. Realm's in-memory stand-in has no native objects, so
 * the reads fail as realmcJNI does.
 */
object NativeValues {
    @JvmStatic
    fun allocateValue(objectPointer: NativePointer, name: String): realm_value_t = realm_value_t()

    /** Reads the property into value and returns its type tag. */
    @JvmStatic
    fun readValueType(buffer: realm_value_t, objectPtr: Long, key: Long, value: realm_value_t): Int {
        realmcJNI.realm_get_value(objectPtr, key, realm_value_t.getCPtr(buffer), value)
        return value.type
    }

    @JvmStatic
    fun readString(value: realm_value_t, name: String): String = throw noNative()

    @JvmStatic
    fun readLong(value: realm_value_t): Long = throw noNative()

    @JvmStatic
    fun propertyFor(key: KeyHolder, metadata: ClassMeta): PropertyMeta = throw noNative()

    /** Completes message with "Class" + separator + property + end, as in "'PhoneNumber.id'". */
    @JvmStatic
    fun buildPropertyMessage(obj: ObjectReference, message: StringBuilder, separator: Char, property: String, end: Char): String =
        message.append(obj.className()).append(separator).append(property).append(end).toString()

    private fun noNative() = UnsupportedOperationException("Native values are not available (in-memory Realm stand-in)")
}
