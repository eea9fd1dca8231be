// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central), whose compiler plugin and native
// library cannot run here. The store keeps the objects of each realm path in memory, one table per
// model class. copyToRealm stores a copy and returns it; queries and findLatest return the stored
// objects ("managed": changes made to them inside a write stay); copyFromRealm returns detached
// copies. Model properties are read and written through their backing fields, as Realm's plugin does.
package io.realm.kotlin.internal

import io.realm.kotlin.Configuration
import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmScalarQuery
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.KClass

/** The objects of one realm path, table by model class. */
internal class RealmStore {
    val tables = LinkedHashMap<Class<*>, MutableList<BaseRealmObject>>()
    val writeLock = ReentrantLock()

    fun table(clazz: Class<*>): MutableList<BaseRealmObject> = tables.getOrPut(clazz) { ArrayList() }

    fun contains(obj: Any): Boolean = tables[obj.javaClass]?.any { it === obj } == true

    companion object {
        private val stores = HashMap<String, RealmStore>()
        /**
         * Stores live in a static map for the whole process and are never dropped or written to
         * disk. Data therefore survives closing and reopening a realm only until the process ends,
         * unlike Realm, which keeps it in the file at the configured path.
         */
        fun forPath(path: String): RealmStore = synchronized(stores) { stores.getOrPut(path) { RealmStore() } }
    }
}

/** Stored fields of model classes, with the primary key. */
internal object ModelFields {
    private val cache = HashMap<Class<*>, List<Field>>()

    fun of(clazz: Class<*>): List<Field> = synchronized(cache) {
        cache.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .filter { !it.isAnnotationPresent(Ignore::class.java) && !it.name.startsWith("io_realm_kotlin_") && !it.isSynthetic }
                .onEach { it.isAccessible = true }
                .toList()
        }
    }

    fun field(clazz: Class<*>, name: String): Field =
        of(clazz).firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Invalid property '$name' for class ${clazz.simpleName}")

    /**
     * The @PrimaryKey field; for a model class already in compiled-plugin form (annotation gone), the
     * property its companion names through getPrimaryKey().
     */
    fun primaryKey(clazz: Class<*>): Field? =
        of(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) } ?: companionPrimaryKey(clazz)?.let { name ->
            of(clazz).firstOrNull { it.name == name }
        }

    private fun companionPrimaryKey(clazz: Class<*>): String? = runCatching {
        val companion = clazz.getDeclaredField("Companion").apply { isAccessible = true }.get(null) ?: return null
        val property = companion.javaClass.getMethod("getPrimaryKey").invoke(companion) ?: return null
        property.javaClass.getMethod("getName").invoke(property) as? String
    }.getOrNull()

    /** Follows a key path such as "lastMessage.date" or "recipients.@count"; null when a link on the way is null. */
    fun read(obj: Any, path: String): Any? {
        var current: Any? = obj
        for (part in path.split('.')) {
            current = current?.let {
                if (it is Collection<*> && (part == "@count" || part == "@size")) it.size else field(it.javaClass, part).get(it)
            } ?: return null
        }
        return current
    }
}

internal open class TypedRealmImpl(override val configuration: Configuration, val store: RealmStore) : io.realm.kotlin.TypedRealm {

    fun checkSchema(clazz: Class<*>) {
        require(configuration.schema.any { it.java == clazz }) {
            "Class '${clazz.simpleName}' is not part of the schema for this Realm"
        }
    }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkSchema(clazz.java)
        return QueryImpl(this, clazz.java, Predicate.parse(query, args))
    }

    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T {
        require(store.contains(obj)) { "This object is unmanaged. Only managed objects can be copied." }
        return ObjectCopier.detach(obj, depth, IdentityHashMap())
    }
}

internal class RealmImpl private constructor(configuration: Configuration) : TypedRealmImpl(configuration, RealmStore.forPath(configuration.path)), Realm {
    @Volatile
    private var closed = false

    /**
     * Runs the block on the calling thread without suspending, while Realm moves the write onto
     * its own writer dispatcher.
     */
    override suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        check(!closed) { "Realm has been closed" }
        return store.writeLock.withLock {
            // A snapshot of the tables (and of each stored object's fields) undoes the write on
            // failure or cancelWrite.
            val snapshot = Snapshot.take(store)
            val mutableRealm = MutableRealmImpl(configuration, store)
            try {
                val result = mutableRealm.block()
                if (mutableRealm.cancelled) snapshot.restore(store)
                result
            } catch (e: Throwable) {
                snapshot.restore(store)
                throw e
            }
        }
    }

    override fun isClosed(): Boolean = closed

    /**
     * Only writes check this flag, so queries and copyFromRealm keep working on a closed realm
     * here, whereas Realm throws IllegalStateException.
     */
    override fun close() {
        closed = true
    }

    companion object {
        fun open(configuration: Configuration): Realm = RealmImpl(configuration)
    }
}

internal class MutableRealmImpl(configuration: Configuration, store: RealmStore) : TypedRealmImpl(configuration, store), MutableRealm {
    var cancelled = false

    /**
     * Gives back the very instance passed in if it is stored, not a fresh live version of it as
     * Realm does.
     */
    override fun <T : BaseRealmObject> findLatest(obj: T): T? = if (store.contains(obj)) obj else null

    override fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T =
        ObjectCopier(this, updatePolicy).store(instance)

    override fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is BaseRealmObject -> {
                require(store.contains(deleteable)) { "Cannot delete unmanaged object" }
                store.table(deleteable.javaClass).removeAll { it === deleteable }
            }
            is RealmQuery<*> -> delete(deleteable.find())
            is RealmSingleQuery<*> -> deleteable.find()?.let { delete(it) }
            is Collection<*> -> deleteable.toList().forEach { (it as? BaseRealmObject)?.let { obj -> if (store.contains(obj)) delete(obj) } }
            else -> throw IllegalArgumentException("Cannot delete $deleteable")
        }
    }

    override fun <T : TypedRealmObject> delete(schemaClass: KClass<T>) {
        checkSchema(schemaClass.java)
        store.table(schemaClass.java).clear()
    }

    override fun deleteAll() {
        store.tables.values.forEach { it.clear() }
    }

    override fun cancelWrite() {
        cancelled = true
    }
}

/** The tables and field values of a store, to undo a write. */
private class Snapshot(private val tables: Map<Class<*>, List<BaseRealmObject>>, private val values: Map<Any, List<Any?>>) {
    fun restore(store: RealmStore) {
        store.tables.clear()
        tables.forEach { (clazz, objects) -> store.tables[clazz] = objects.toMutableList() }
        values.forEach { (obj, fieldValues) ->
            ModelFields.of(obj.javaClass).forEachIndexed { i, f -> f.set(obj, fieldValues[i]) }
        }
    }

    companion object {
        fun take(store: RealmStore): Snapshot {
            val values = IdentityHashMap<Any, List<Any?>>()
            store.tables.values.flatten().forEach { obj ->
                values[obj] = ModelFields.of(obj.javaClass).map { f ->
                    f.get(obj).let { if (it is RealmList<*>) UnmanagedRealmList(it.toMutableList()) else it }
                }
            }
            return Snapshot(store.tables.mapValues { it.value.toList() }, values)
        }
    }
}

/** Copies objects into the store (copyToRealm) and out of it (copyFromRealm). */
internal class ObjectCopier(private val realm: MutableRealmImpl, private val policy: UpdatePolicy) {
    private val copies = IdentityHashMap<Any, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseRealmObject> store(instance: T): T {
        if (realm.store.contains(instance)) return instance
        copies[instance]?.let { return it as T }
        val clazz = instance.javaClass
        realm.checkSchema(clazz)
        val table = realm.store.table(clazz)
        val primaryKey = ModelFields.primaryKey(clazz)
        val existing = primaryKey?.let { pk -> pk.get(instance).let { key -> table.firstOrNull { pk.get(it) == key } } }
        if (existing != null && policy == UpdatePolicy.ERROR) {
            throw IllegalArgumentException(
                "Attempting to create an object of type '${clazz.simpleName}' with an existing primary key value '${primaryKey.get(instance)}'."
            )
        }
        val target = existing ?: newInstance(clazz)
        copies[instance] = target
        for (field in ModelFields.of(clazz)) field.set(target, storedValue(field.get(instance)))
        if (existing == null) table.add(target)
        return target as T
    }

    private fun storedValue(value: Any?): Any? = when (value) {
        is RealmObject -> store(value)
        is RealmList<*> -> UnmanagedRealmList(value.mapTo(ArrayList()) { storedValue(it) })
        else -> value
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> newInstance(clazz: Class<T>): T {
            val constructor = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            return constructor.newInstance()
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> detach(obj: T, depth: UInt, copies: IdentityHashMap<Any, Any>): T {
            copies[obj]?.let { return it as T }
            val copy = newInstance(obj.javaClass)
            copies[obj] = copy
            for (field in ModelFields.of(obj.javaClass)) {
                val value = field.get(obj)
                field.set(copy, when {
                    value is BaseRealmObject -> if (depth > 0u) detach(value, depth - 1u, copies) else null
                    value is RealmList<*> -> UnmanagedRealmList(value.mapNotNullTo(ArrayList()) {
                        if (it is BaseRealmObject) { if (depth > 0u) detach(it, depth - 1u, copies) else null } else it
                    })
                    else -> value
                })
            }
            return copy
        }
    }
}

internal class QueryImpl<T : BaseRealmObject>(
    private val realm: TypedRealmImpl,
    private val clazz: Class<T>,
    private val predicate: Predicate,
) : RealmQuery<T> {

    override fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        QueryImpl(realm, clazz, predicate.and(Predicate.parse(filter, arguments)))

    override fun sort(property: String, sortOrder: Sort): RealmQuery<T> = sort(property to sortOrder)

    override fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T> =
        QueryImpl(realm, clazz, predicate.withSort(listOf(propertyAndSortOrder) + additionalPropertiesAndOrders))

    override fun distinct(property: String, vararg extraProperties: String): RealmQuery<T> =
        QueryImpl(realm, clazz, predicate.withDistinct(listOf(property) + extraProperties))

    override fun limit(limit: Int): RealmQuery<T> = QueryImpl(realm, clazz, predicate.withLimit(limit))

    @Suppress("UNCHECKED_CAST")
    override fun find(): RealmResults<T> {
        // Reading takes the write lock, so a query from another thread waits for a running write
        // to finish. The results hold the stored objects themselves, so changing one outside a
        // write changes the store. Realm reads a frozen version without waiting and throws on
        // changes made outside a write.
        val stored = realm.store.writeLock.withLock { realm.store.table(clazz).toList() } as List<T>
        return ResultsImpl(predicate.apply(stored))
    }

    override fun first(): RealmSingleQuery<T> = object : RealmSingleQuery<T> {
        override fun find(): T? = this@QueryImpl.find().firstOrNull()
    }

    override fun count(): RealmScalarQuery<Long> = object : RealmScalarQuery<Long> {
        override fun find(): Long = this@QueryImpl.find().size.toLong()
    }
}

internal class ResultsImpl<T : BaseRealmObject>(private val objects: List<T>) : RealmResults<T>, List<T> by objects {
    override fun equals(other: Any?): Boolean = objects == other
    override fun hashCode(): Int = objects.hashCode()
    override fun toString(): String = objects.toString()
}
