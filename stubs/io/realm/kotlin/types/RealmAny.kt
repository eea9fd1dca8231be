// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the mixed-value type, which the
// in-memory store does not hold; it is only compared against as a class.
package io.realm.kotlin.types

/** A value of any of the types Realm stores. */
interface RealmAny
