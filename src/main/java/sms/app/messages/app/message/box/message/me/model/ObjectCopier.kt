package sms.app.messages.app.message.box.message.me.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.BaseRealmObject

/** Copies an unmanaged object into a realm when it is linked from a managed one. */
object ObjectCopier {
    /** Only managed objects link others this way; the in-memory Realm stand-in has none. */
    @JvmStatic
    fun <T : BaseRealmObject> copyToRealm(mediator: Any, realm: Any, instance: T, updatePolicy: UpdatePolicy, cache: MutableMap<Any, Any>): T =
        throw UnsupportedOperationException("Native objects are not available (in-memory Realm stand-in)")
}
