package sms.app.messages.app.message.box.message.me.managed

import io.realm.kotlin.internal.interop.NativePointer
import sms.app.messages.app.message.box.message.me.model.ObjectReference

/**
 * The native object behind a managed model instance (the compiled models' name for it). Realm's
 * in-memory stand-in keeps stored objects on the heap, so no instance ever gets one.
 */
interface RealmObjectReference : ObjectReference {
    fun getMediator(): Any

    fun getOwner(): Owner

    fun getPointer(): NativePointer = objectPointer()

    fun getObjectPointer(): NativePointer = objectPointer()

    fun getProperty(name: String): Any? = propertyByName(name)

    fun propertyInfo(name: String): Any? = propertyByName(name)

    fun getObjectSchema(): Any = metadata()

    fun getMetadata(): Any = metadata()

    /** The realm version an object was read at. */
    interface Owner {
        fun asLiveReference(): Any
    }
}
