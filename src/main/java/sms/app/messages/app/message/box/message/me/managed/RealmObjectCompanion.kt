package sms.app.messages.app.message.box.message.me.managed

import kotlin.reflect.KClass
import sms.app.messages.app.message.box.message.me.model.ModelCompanion

/** The companion of a compiled model class: its schema, fields and class. */
interface RealmObjectCompanion : ModelCompanion {
    fun getRealmClass(): KClass<*>

    override fun getModelClass(): KClass<*> = getRealmClass()
}
