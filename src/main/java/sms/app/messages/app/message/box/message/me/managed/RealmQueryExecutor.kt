package sms.app.messages.app.message.box.message.me.managed

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * The opened legacy realm as the app hands it around (MessageBaseActivity.rxPref): queries whose
 * results come from findAll(), and blocking write transactions.
 */
class RealmQueryExecutor(private val realm: Realm) : Realm by realm {

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): Query<T> =
        Query(realm.query(clazz, query, *args))

    /** Runs block as one write transaction and returns its result. */
    fun <R> executeTransaction(block: (MutableRealm) -> R): R = realm.writeBlocking { block(this) }

    class Query<T : TypedRealmObject>(private val query: RealmQuery<T>) : RealmQuery<T> by query {
        /** The matching objects as they are stored now. */
        fun findAll(): RealmResults<T> = query.find()
    }
}
