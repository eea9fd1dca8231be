/*
 * Wraps a native value and reads it as a Boolean through ValueReader.asBoolean.
 */
package sms.app.messages.app.message.box.message.me.cinterop

import io.realm.kotlin.internal.interop.realm_value_t
import sms.app.messages.app.message.box.message.me.interop.ValueReader

/** Reads a native value as a Boolean: RealmBooleanValue(value).getValue().getBoolean(). */
class RealmBooleanValue(nativeValue: realm_value_t) : ValueReader(nativeValue) {
    /**
     * Returns this, so the getValue().getBoolean() chain creates no extra object.
     */
    fun getValue(): RealmBooleanValue = this

    fun getBoolean(): Boolean = asBoolean()
}
