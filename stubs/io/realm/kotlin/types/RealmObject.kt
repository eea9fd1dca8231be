// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central), whose compiler plugin and native
// library cannot run here: model base types of an in-memory object store.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/** Every stored model class implements this (through [RealmObject]). */
interface BaseRealmObject : Deleteable

interface TypedRealmObject : BaseRealmObject

/** Top-level model class: stored in its own table, may have a primary key. */
interface RealmObject : TypedRealmObject

/** A list property of a model. Unmanaged lists are plain lists; stored ones belong to their object. */
interface RealmList<E> : MutableList<E>, Deleteable
