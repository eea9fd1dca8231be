package sms.app.messages.app.message.box.message.me.model

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.schema.RealmClassKind
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import sms.app.messages.app.message.box.message.me.metadata.ModelSchema

/**
 * The native object behind a managed model instance. Realm's in-memory stand-in keeps stored objects
 * on the heap, so no instance ever gets one.
 */
interface ObjectReference {
    fun className(): String

    fun objectPointer(): NativePointer

    fun propertyByName(name: String): Any?

    fun checkValid()

    fun metadata(): Any
}

/** A model instance that may be attached to a native object. */
interface ManagedModel {
    fun getObjectReference(): ObjectReference?

    fun setObjectReference(objectReference: ObjectReference?)
}

/** Schema and reflection data of a model class, given by its companion. */
interface ModelCompanion {
    fun getSchema(): ModelSchema

    fun getClassKind(): RealmClassKind

    fun getClassName(): String

    fun newInstance(): Any

    fun getModelClass(): KClass<*>

    fun getPrimaryKey(): KMutableProperty1<*, *>?

    fun getFields(): Map<String, KMutableProperty1<*, *>>
}
