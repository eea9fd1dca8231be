/*
 * Object and schema helpers for model classes: one reads a model's native object reference, two
 * return the identity SchemaSupport gives an object, two build a property descriptor through
 * SchemaSupport.property, and one wraps varargs in a RealmList. The paired names do the same work:
 * identityOf and objectKey give the same value, and createProperty and newProperty build the same
 * descriptor. toRealmObject throws UnsupportedOperationException whatever it is passed.
 */
package sms.app.messages.app.message.box.message.me.objectutil

import io.realm.kotlin.ext.realmListOf as newRealmList
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass
import sms.app.messages.app.message.box.message.me.interop.CollectionKind
import sms.app.messages.app.message.box.message.me.interop.PropertyDataType
import sms.app.messages.app.message.box.message.me.interop.PropertyDescriptor
import sms.app.messages.app.message.box.message.me.managed.RealmModel
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference
import sms.app.messages.app.message.box.message.me.schemabuilder.SchemaSupport

/** Object and schema helpers of the compiled models (Recipient's and Message's names). */
object CursorCloser {
    /**
     * Null when obj is not a RealmModel; otherwise whatever the model's own getObjectReference()
     * returns.
     */
    @JvmStatic
    fun objectReferenceOf(obj: BaseRealmObject): RealmObjectReference? = (obj as? RealmModel)?.getObjectReference()

    /** The managed object a link points at; only managed objects have links in the native store. */
    @JvmStatic
    fun toRealmObject(link: Any, modelClass: KClass<*>, mediator: Any, owner: RealmObjectReference.Owner): BaseRealmObject =
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")

    @JvmStatic
    fun identityOf(obj: BaseRealmObject): Any = SchemaSupport.identityOf(obj)

    /**
     * Same call as identityOf, so an object's key and its identity always agree.
     */
    @JvmStatic
    fun objectKey(obj: BaseRealmObject): Any = SchemaSupport.identityOf(obj)

    /**
     * All seven arguments go to SchemaSupport.property unchanged and in the same order; linkTarget
     * may be null.
     */
    @JvmStatic
    fun createProperty(
        name: String,
        type: PropertyDataType,
        collectionType: CollectionKind,
        linkTarget: KClass<*>?,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertyDescriptor = SchemaSupport.property(name, type, collectionType, linkTarget, isNullable, isPrimaryKey, isIndexed)

    /**
     * Identical to createProperty: the same arguments give the same descriptor.
     */
    @JvmStatic
    fun newProperty(
        name: String,
        type: PropertyDataType,
        collectionType: CollectionKind,
        linkTarget: KClass<*>?,
        isNullable: Boolean,
        isPrimaryKey: Boolean,
        isIndexed: Boolean,
    ): PropertyDescriptor = SchemaSupport.property(name, type, collectionType, linkTarget, isNullable, isPrimaryKey, isIndexed)

    fun <T> realmListOf(vararg elements: T): RealmList<T> = newRealmList(*elements)
}
