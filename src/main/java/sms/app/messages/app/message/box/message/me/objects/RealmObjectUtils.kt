package sms.app.messages.app.message.box.message.me.objects

import io.realm.kotlin.types.BaseRealmObject
import sms.app.messages.app.message.box.message.me.model.ManagedModel

/** State of model instances: only an instance attached to a native object is managed. */
object RealmObjectUtils {
    @JvmStatic
    fun isManaged(obj: BaseRealmObject): Boolean = (obj as? ManagedModel)?.getObjectReference() != null

    /** The version a managed instance was read at; unmanaged instances have none. */
    @JvmStatic
    fun versionOf(obj: BaseRealmObject): Any {
        check(isManaged(obj)) { "Cannot get version from an unmanaged object." }
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")
    }
}
