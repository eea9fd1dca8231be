package sms.app.messages.app.message.box.message.me.objects

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import sms.app.messages.app.message.box.message.me.managed.RealmObjectCompanion
import sms.app.messages.app.message.box.message.me.model.ManagedModel

/** State of model instances: only an instance attached to a native object is managed. */
object RealmObjectUtils {
    @JvmStatic
    fun isManaged(obj: BaseRealmObject): Boolean = (obj as? ManagedModel)?.getObjectReference() != null

    @JvmStatic
    fun isManagedObject(obj: BaseRealmObject): Boolean = isManaged(obj)

    /** Unmanaged instances are always valid; a managed one is valid while its native object lives. */
    @JvmStatic
    fun isValidObject(obj: BaseRealmObject): Boolean {
        if (!isManaged(obj)) return true
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")
    }

    /** The version a managed instance was read at; unmanaged instances have none. */
    @JvmStatic
    fun versionOf(obj: BaseRealmObject): Any {
        check(isManaged(obj)) { "Cannot get version from an unmanaged object." }
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")
    }

    /** The companion of a compiled model class, or null for other classes. */
    @JvmStatic
    fun companionOf(modelClass: KClass<*>): RealmObjectCompanion? = runCatching {
        modelClass.java.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
    }.getOrNull() as? RealmObjectCompanion

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> asList(elements: Array<T>): List<T> = elements.asList()
}
