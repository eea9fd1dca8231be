package sms.app.messages.app.message.box.message.me.realmconfig

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

/**
 * Opens the legacy realm (the default file) over the given model classes: setup() builds the
 * configuration, openRealm() opens it.
 */
class RealmConfigurator(private val schema: List<KClass<*>>) {
    private var configuration: RealmConfiguration? = null

    @Suppress("UNCHECKED_CAST")
    fun setup() {
        configuration = RealmConfiguration.Builder(schema.toSet() as Set<KClass<out BaseRealmObject>>).build()
    }

    fun openRealm(): Realm {
        if (configuration == null) setup()
        return Realm.open(configuration!!)
    }
}
