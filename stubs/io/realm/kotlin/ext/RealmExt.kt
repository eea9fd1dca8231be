// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the extension functions of
// io.realm.kotlin.ext, over the in-memory object store.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.internal.UnmanagedRealmList
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject

/** An unmanaged list holding elements, in order. */
fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.toMutableList())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = UnmanagedRealmList(toMutableList())

inline fun <reified T : TypedRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)
