// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central), whose compiler plugin and native
// library cannot run here: the realm API over an in-memory object store (see internal/RealmStore).
package io.realm.kotlin

import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** What [MutableRealm.delete] accepts: a stored object, list, query or results. */
interface Deleteable

/** How copyToRealm treats an object whose primary key is already stored. */
enum class UpdatePolicy {
    /** Throw IllegalArgumentException. */
    ERROR,
    /** Overwrite the stored object with the new values. */
    ALL
}

interface Configuration {
    val name: String
    val path: String
    val schema: Set<KClass<out BaseRealmObject>>
    val schemaVersion: Long
}

interface BaseRealm {
    val configuration: Configuration
    fun schemaVersion(): Long = configuration.schemaVersion
}

interface TypedRealm : BaseRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>

    /** A detached copy of a stored object (and of the objects it links to). */
    fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt = UInt.MAX_VALUE): T

    fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt = UInt.MAX_VALUE): List<T> =
        collection.map { copyFromRealm(it, depth) }
}

interface Realm : TypedRealm {
    /** Runs block as one write transaction; other writers wait. */
    suspend fun <R> write(block: MutableRealm.() -> R): R

    fun <R> writeBlocking(block: MutableRealm.() -> R): R

    fun isClosed(): Boolean

    fun close()

    companion object {
        const val DEFAULT_FILE_NAME: String = "default.realm"

        /** Opens the store named by the configuration; a second open of the same path sees the same objects. */
        fun open(configuration: Configuration): Realm = RealmImpl.open(configuration)
    }
}

interface MutableRealm : TypedRealm {
    /** The stored object for obj, or null when obj is unmanaged or was deleted. */
    fun <T : BaseRealmObject> findLatest(obj: T): T?

    /** Stores a copy of instance (and of the objects it links to) and returns the stored copy. */
    fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T

    fun delete(deleteable: Deleteable)

    fun <T : TypedRealmObject> delete(schemaClass: KClass<T>)

    fun deleteAll()

    /** Drops every change made so far in this transaction. */
    fun cancelWrite()
}

class RealmConfiguration private constructor(
    override val name: String,
    override val path: String,
    override val schema: Set<KClass<out BaseRealmObject>>,
    override val schemaVersion: Long,
    val deleteRealmIfMigrationNeeded: Boolean,
    val inMemory: Boolean,
) : Configuration {

    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = Realm.DEFAULT_FILE_NAME
        private var directory = ""
        private var schemaVersion = 0L
        private var deleteIfMigrationNeeded = false
        private var inMemory = false

        fun name(name: String): Builder = apply { this.name = name }
        fun directory(directoryPath: String): Builder = apply { this.directory = directoryPath }
        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }
        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteIfMigrationNeeded = true }
        fun inMemory(): Builder = apply { inMemory = true }

        fun build(): RealmConfiguration {
            val path = if (directory.isEmpty()) name else "$directory/$name"
            return RealmConfiguration(name, path, schema, schemaVersion, deleteIfMigrationNeeded, inMemory)
        }
    }

    companion object {
        fun create(schema: Set<KClass<out BaseRealmObject>>): RealmConfiguration = Builder(schema).build()
    }
}
