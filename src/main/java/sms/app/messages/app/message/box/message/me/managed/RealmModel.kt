package sms.app.messages.app.message.box.message.me.managed

import sms.app.messages.app.message.box.message.me.model.ManagedModel
import sms.app.messages.app.message.box.message.me.model.ObjectReference

/** A compiled model instance; it is managed once an object reference is attached. */
interface RealmModel : ManagedModel {
    override fun getObjectReference(): RealmObjectReference?

    fun setObjectReference(objectReference: RealmObjectReference?)

    override fun setObjectReference(objectReference: ObjectReference?) =
        setObjectReference(objectReference as RealmObjectReference?)
}
