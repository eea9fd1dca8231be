// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): queries and results of the in-memory
// object store. Filters use Realm's query language (the subset parsed by internal/Predicate).
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.types.BaseRealmObject

const val TRUE_PREDICATE: String = "TRUEPREDICATE"

enum class Sort { ASCENDING, DESCENDING }

interface RealmQuery<T : BaseRealmObject> : Deleteable {
    /** Narrows this query by another filter (joined with AND). */
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T>

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T>

    fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T>

    fun distinct(property: String, vararg extraProperties: String): RealmQuery<T>

    fun limit(limit: Int): RealmQuery<T>

    /** The matching objects as they are stored now. */
    fun find(): RealmResults<T>

    fun first(): RealmSingleQuery<T>

    fun count(): RealmScalarQuery<Long>
}

interface RealmSingleQuery<T : BaseRealmObject> : Deleteable {
    fun find(): T?
}

interface RealmScalarQuery<T> {
    fun find(): T
}

/** The objects a query found, in query order. */
interface RealmResults<T : BaseRealmObject> : List<T>, Deleteable
