/*
 * Static entry points over NativeValues, mostly in pairs of names that share one body, so callers
 * may use either name. Values are allocated from an object pointer and a property name, their type
 * is read into a buffer, and they are then read out as a Long or a String. The remaining methods
 * find property metadata by key and build property messages.
 */
package sms.app.messages.app.message.box.message.me.cinterop

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import sms.app.messages.app.message.box.message.me.interop.KeyHolder
import sms.app.messages.app.message.box.message.me.metadata.ClassMeta
import sms.app.messages.app.message.box.message.me.metadata.PropertyMeta
import sms.app.messages.app.message.box.message.me.model.ObjectReference
import sms.app.messages.app.message.box.message.me.nativevalues.NativeValues

/** The native reads of the compiled models (Recipient's and Message's names), over NativeValues. */
object ValueInterop {
    @JvmStatic
    fun getRealmValue(objectPointer: NativePointer, name: String): realm_value_t = NativeValues.allocateValue(objectPointer, name)

    @JvmStatic
    fun newValue(objectPointer: NativePointer, name: String): realm_value_t = NativeValues.allocateValue(objectPointer, name)

    /**
     * The !! turns a null buffer or value into a NullPointerException before NativeValues is
     * reached. readValue below makes the same call with non-null parameter types.
     */
    @JvmStatic
    fun getValueType(buffer: realm_value_t?, objectPtr: Long, key: Long, value: realm_value_t?): Int =
        NativeValues.readValueType(buffer!!, objectPtr, key, value!!)

    @JvmStatic
    fun readValue(buffer: realm_value_t, objectPtr: Long, key: Long, value: realm_value_t): Int =
        NativeValues.readValueType(buffer, objectPtr, key, value)

    /**
     * toLong and getLong perform the same read, as do toText and getString.
     */
    @JvmStatic
    fun toLong(value: realm_value_t): Long = NativeValues.readLong(value)

    @JvmStatic
    fun getLong(value: realm_value_t): Long = NativeValues.readLong(value)

    @JvmStatic
    fun toText(value: realm_value_t, name: String): String = NativeValues.readString(value, name)

    @JvmStatic
    fun getString(value: realm_value_t, name: String): String = NativeValues.readString(value, name)

    /**
     * findProperty and propertyByKey both resolve the key against the class metadata through
     * NativeValues.propertyFor.
     */
    @JvmStatic
    fun findProperty(key: KeyHolder, metadata: ClassMeta): PropertyMeta = NativeValues.propertyFor(key, metadata)

    @JvmStatic
    fun propertyByKey(key: KeyHolder, metadata: ClassMeta): PropertyMeta = NativeValues.propertyFor(key, metadata)

    /**
     * buildMessage and buildErrorMessage pass the same five arguments straight through, with the
     * builder, separator, property and end char all as the caller gives them.
     */
    @JvmStatic
    fun buildMessage(obj: ObjectReference, message: StringBuilder, separator: Char, property: String, end: Char): String =
        NativeValues.buildPropertyMessage(obj, message, separator, property, end)

    @JvmStatic
    fun buildErrorMessage(obj: ObjectReference, message: StringBuilder, separator: Char, property: String, end: Char): String =
        NativeValues.buildPropertyMessage(obj, message, separator, property, end)
}
