package sms.app.messages.app.message.box.message.me.objecthelper

import kotlin.reflect.KClass
import sms.app.messages.app.message.box.message.me.managed.ManagedList
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference
import sms.app.messages.app.message.box.message.me.managed.RealmPropertyKind
import sms.app.messages.app.message.box.message.me.serialization.DeserializationFlags as ModelStrings

/** hashCode, toString and list properties of compiled model instances. */
object DeserializationFlags {
    @JvmStatic
    fun hashCodeOf(obj: Any): Int = ModelStrings.hashCodeOf(obj)

    @JvmStatic
    fun toStringOf(obj: Any): String = ModelStrings.toStringOf(obj)

    @JvmStatic
    fun realmHashCode(obj: Any): Int = ModelStrings.hashCodeOf(obj)

    @JvmStatic
    fun realmToString(obj: Any): String = ModelStrings.toStringOf(obj)

    /** The stored list behind a managed object's list property; the in-memory Realm stand-in has none. */
    @JvmStatic
    fun <E> managedList(obj: RealmObjectReference, property: Any?, elementClass: KClass<*>, kind: RealmPropertyKind): ManagedList<E> =
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")
}
