/*
 * Builds schema property descriptors and compares model instances by the stored row they stand
 * for.
 */
package sms.app.messages.app.message.box.message.me.schemabuilder

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import sms.app.messages.app.message.box.message.me.interop.CollectionKind
import sms.app.messages.app.message.box.message.me.interop.PropertyDataType
import sms.app.messages.app.message.box.message.me.interop.PropertyDescriptor
import sms.app.messages.app.message.box.message.me.model.ManagedModel

/**
 * In identityOf, a managed model with an object reference yields its pointer, so two instances of
 * one row compare equal. Anything else, including a managed model whose reference is null, yields
 * the instance itself.
 */
object SchemaSupport {
    /**
     * Passes its seven arguments to the PropertyDescriptor constructor in the same order. Java
     * calls it without INSTANCE.
     */
    @JvmStatic
    fun property(
        name: String,
        type: PropertyDataType,
        collectionType: CollectionKind,
        linkTarget: KClass<*>?,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertyDescriptor = PropertyDescriptor(name, type, collectionType, linkTarget, isNullable, isPrimaryKey, isIndexed)

    /** The stored row a managed instance stands for; unmanaged instances stand only for themselves. */
    @JvmStatic
    fun identityOf(obj: BaseRealmObject): Any = (obj as? ManagedModel)?.getObjectReference()?.objectPointer() ?: obj
}
