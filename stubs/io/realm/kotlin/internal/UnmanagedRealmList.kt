// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the list behind realmListOf.
package io.realm.kotlin.internal

import io.realm.kotlin.types.RealmList

internal class UnmanagedRealmList<E>(private val elements: MutableList<E> = ArrayList()) : RealmList<E>, MutableList<E> by elements {
    override fun equals(other: Any?): Boolean = elements == other
    override fun hashCode(): Int = elements.hashCode()
    override fun toString(): String = elements.toString()
}
