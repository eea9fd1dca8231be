package sms.app.messages.app.message.box.message.me.values

import io.realm.kotlin.internal.interop.realm_value_t
import sms.app.messages.app.message.box.message.me.interop.ValueAllocator
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference

/** Makes the native values a setter writes; close (or free) releases them after the write. */
class RealmValueConverter : ValueAllocator() {
    fun toRealmValue(value: String): realm_value_t = stringValue(value)

    fun toRealmValue(value: ByteArray): realm_value_t = bytesValue(value)

    fun toRealmValue(value: Long?): realm_value_t = if (value == null) nullValue() else longValue(value)

    fun fromString(value: String): realm_value_t = stringValue(value)

    fun fromBytes(value: ByteArray): realm_value_t = bytesValue(value)

    fun fromLong(value: Long): realm_value_t = longValue(value)

    fun fromBoolean(value: Boolean): realm_value_t = booleanValue(value)

    /** A link to the object behind reference; only managed objects have one. */
    fun referenceToRealmValue(reference: RealmObjectReference?): realm_value_t =
        if (reference == null) nullValue()
        else throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")

    fun close() = free()
}
