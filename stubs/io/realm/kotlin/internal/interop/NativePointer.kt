// Stand-in for Realm Kotlin's cinterop module (io.realm.kotlin, Maven Central), whose native
// library cannot load here. The in-memory store keeps objects on the Java heap, so no native
// handle is ever made: these types only let code written against the interop layer compile.
// Unlike Realm's, the pointer types take no type parameter (LiveRealmPointer and the others are
// plain aliases).
package io.realm.kotlin.internal.interop

/** A handle to a native Realm object. */
interface NativePointer {
    fun release() {}
    fun isReleased(): Boolean = false
}

/** A native handle held as a long; ptr is the C pointer. */
class LongPointerWrapper(@get:JvmName("getPtr\$cinterop_release") val ptr: Long, val managed: Boolean = true) : NativePointer

typealias LiveRealmPointer = NativePointer
typealias FrozenRealmPointer = NativePointer
typealias RealmSchemaPointer = NativePointer

/** Called by Realm to migrate an opened realm whose schema version changed. */
interface MigrationCallback {
    fun migrate(oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer)
}

/** Called by Realm once, when a new realm file is created, to write its initial data. */
fun interface DataInitializationCallback {
    fun invoke()
}
