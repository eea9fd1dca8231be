// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the kind of a model class.
package io.realm.kotlin.schema

enum class RealmClassKind {
    /** A RealmObject: its own table, may have a primary key. */
    STANDARD,

    /** An EmbeddedRealmObject: lives inside its parent object. */
    EMBEDDED,

    /** An AsymmetricRealmObject: write-only, synced to the server. */
    ASYMMETRIC
}
