package sms.app.messages.app.message.box.message.me.metadata

import sms.app.messages.app.message.box.message.me.interop.ClassDescriptor
import sms.app.messages.app.message.box.message.me.interop.PropertyDescriptor

/** The schema of one model class: the class and its properties. */
data class ModelSchema(val classInfo: ClassDescriptor, val properties: List<PropertyDescriptor>)

/** A property of a managed object's class, with its native key. */
interface PropertyEntry {
    fun key(): Long

    fun name(): String
}

interface PropertyMeta : PropertyEntry

/** The metadata of a managed object's class. */
interface ClassMeta {
    fun primaryKeyProperty(): PropertyMeta?
}
