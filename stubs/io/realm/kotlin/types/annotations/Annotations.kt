// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the model annotations, read by the
// in-memory store at run time instead of by Realm's compiler plugin.
package io.realm.kotlin.types.annotations

/** The property whose value identifies the object; copyToRealm checks it against stored objects. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/** Marks a property for fast look-ups; the in-memory store scans either way. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Index

/** The property is not stored: copies into and out of the store leave it at its default. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore
