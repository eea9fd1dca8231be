// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoFactory
import sms.app.messages.app.message.box.message.me.interop.ClassDescriptor
import sms.app.messages.app.message.box.message.me.interop.CollectionKind
import sms.app.messages.app.message.box.message.me.interop.KeyHolder
import sms.app.messages.app.message.box.message.me.interop.NativeValueType
import sms.app.messages.app.message.box.message.me.interop.PropertyDataType
import sms.app.messages.app.message.box.message.me.interop.PropertyDescriptor
import sms.app.messages.app.message.box.message.me.interop.ValueAllocator
import sms.app.messages.app.message.box.message.me.interop.ValueReader
import io.realm.kotlin.schema.RealmClassKind
import sms.app.messages.app.message.box.message.me.metadata.ClassMeta
import sms.app.messages.app.message.box.message.me.metadata.ModelSchema
import sms.app.messages.app.message.box.message.me.metadata.PropertyEntry
import sms.app.messages.app.message.box.message.me.metadata.PropertyMeta
import sms.app.messages.app.message.box.message.me.model.ManagedModel
import sms.app.messages.app.message.box.message.me.model.ModelCompanion
import sms.app.messages.app.message.box.message.me.model.ObjectReference
import sms.app.messages.app.message.box.message.me.nativevalues.NativeValues
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import sms.app.messages.app.message.box.message.me.objects.RealmObjectUtils as ResultUtils
import sms.app.messages.app.message.box.message.me.schemabuilder.SchemaSupport
import sms.app.messages.app.message.box.message.me.serialization.DeserializationFlags

/**
 * Holds one phone number in one of two ways: in plain fields while unmanaged, or as a database row
 * reached through an ObjectReference once managed. Every getter and setter picks its path by
 * checking that reference for null first. Managed writes go straight to the native object through
 * realm_set_value, and each write first refuses to change the primary key property.
 */
public open class PhoneNumber : RealmObject, ManagedModel {
    // Schema and reflection data handed to the database layer.
    public companion object : ModelCompanion {
        /**
         * Class handle returned by getModelClass, so the database layer can map stored
         * "PhoneNumber" objects back to this Kotlin type.
         */
        private var io_realm_kotlin_class: KClass<PhoneNumber> = PhoneNumber::class

        /**
         * Returned by getClassName; it has to stay equal to the class name passed to
         * ClassInfoFactory.create in getSchema.
         */
        private var io_realm_kotlin_className: String = "PhoneNumber"

        /**
         * Maps each stored property name to a property reference on this class; the keys must stay
         * equal to the names used in getSchema, so the stored name "address" maps to the address
         * field.
         */
        private var io_realm_kotlin_fields: Map<String, KMutableProperty1<PhoneNumber, *>> =
            mapOf<String, KMutableProperty1<PhoneNumber, *>>(
                Pair("id", PhoneNumber::id),
                Pair("accountType", PhoneNumber::accountType),
                Pair<String, KMutableProperty1<PhoneNumber, *>>("address", PhoneNumber::address),
                Pair("type", PhoneNumber::type),
                Pair<String, KMutableProperty1<PhoneNumber, *>>("isSelected", PhoneNumber::isSelected),
                Pair<String, KMutableProperty1<PhoneNumber, *>>("isDefault", PhoneNumber::isDefault)
            )

        /**
         * Reported by getPrimaryKey; the id property given here is also the key name passed to
         * ClassInfoFactory.create.
         */
        private var io_realm_kotlin_primaryKey: KMutableProperty1<PhoneNumber, *> = PhoneNumber::id

        /**
         * Returned by getClassKind and never reassigned in this class.
         */
        private var io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Builds a new ModelSchema on every call, with one class descriptor and one property
         * descriptor per field; names and types here must match io_realm_kotlin_fields and the
         * native reads and writes below, e.g. "isDefault" is declared BOOL and is read with
         * asBoolean.
         */
        public override fun getSchema(): ModelSchema {
            val classInfo: ClassDescriptor = ClassInfoFactory.create("PhoneNumber", "id", 6L)
            val properties: List<PropertyDescriptor> = listOf(
                SchemaSupport.property("id", PropertyDataType.RLM_PROPERTY_TYPE_INT, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                SchemaSupport.property("accountType", PropertyDataType.RLM_PROPERTY_TYPE_STRING, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, true, false, false),
                SchemaSupport.property("address", PropertyDataType.RLM_PROPERTY_TYPE_STRING, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                SchemaSupport.property("type", PropertyDataType.RLM_PROPERTY_TYPE_STRING, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                SchemaSupport.property("isSelected", PropertyDataType.RLM_PROPERTY_TYPE_BOOL, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                SchemaSupport.property("isDefault", PropertyDataType.RLM_PROPERTY_TYPE_BOOL, CollectionKind.RLM_COLLECTION_TYPE_NONE, null, false, false, false)
            )
            return ModelSchema(classInfo, properties)
        }

        public override fun getClassKind(): RealmClassKind = io_realm_kotlin_classKind

        public override fun getClassName(): String = io_realm_kotlin_className

        /**
         * Returns an unmanaged instance holding the field defaults; its object reference stays
         * null until setObjectReference is called.
         */
        public override fun newInstance(): Any = PhoneNumber()

        public override fun getModelClass(): KClass<PhoneNumber> = io_realm_kotlin_class

        public override fun getPrimaryKey(): KMutableProperty1<PhoneNumber, *> = io_realm_kotlin_primaryKey

        /**
         * Exposes the name-to-property map built above, so name lookups depend on those exact
         * keys.
         */
        public override fun getFields(): Map<String, KMutableProperty1<PhoneNumber, *>> = io_realm_kotlin_fields
    }

    // Unmanaged instances keep their values in these fields; managed ones go through the object reference.
    private var id: Long = 0L

    /**
     * Null while unmanaged; once it is set, every accessor reads and writes through it and the
     * backing fields below are no longer read or updated.
     */
    private var io_realm_kotlin_objectReference: ObjectReference? = null

    private var isDefault: Boolean = false

    private var isSelected: Boolean = false

    /**
     * The only nullable backing field, which matches setAccountType accepting null and storing a
     * null native value.
     */
    private var accountType: String? = ""

    private var address: String = ""

    private var type: String = ""

    /**
     * Declared String? although the backing field is non-null, because a managed read turns a
     * stored null into a null result.
     */
    public fun getType(): String? {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return type
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        // The property key is looked up by name on each call, so this string must match a property
        // name declared in getSchema.
        val key: Long = (objectReference.propertyByName("type") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        // readValueType fills value and returns its native type tag; only the null tag gives a
        // null result, and any other tag is then read as a string. Example: a stored null gives
        // storedValue null, so getType returns null.
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        // readString is called only on a non-null value, so an empty stored string comes back as
        // "" and not as null.
        return storedValue?.let { NativeValues.readString(it, "value.string") }
    }

    /**
     * Unmanaged objects return the field directly; managed ones read the stored boolean through
     * ValueReader.
     */
    public fun isDefault(): Boolean {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return isDefault
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val key: Long = (objectReference.propertyByName("isDefault") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        // When the stored value is null, storedValue is null and the !! throws
        // NullPointerException rather than returning false.
        return (storedValue?.let { ValueReader(it).value().asBoolean() })!!
    }

    /**
     * Follows the same read path as isDefault, using the "isSelected" key.
     */
    public fun isSelected(): Boolean {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return isSelected
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val key: Long = (objectReference.propertyByName("isSelected") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        // As in isDefault, a stored null makes the !! throw instead of yielding a Boolean.
        return (storedValue?.let { ValueReader(it).value().asBoolean() })!!
    }

    /**
     * An unmanaged object only assigns the field and returns, with no validity or primary key
     * check.
     */
    public fun setAccountType(value: String?) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.accountType = value
            return
        }
        // Validity is checked before any key lookup or allocation, so a write to an invalid
        // managed object fails here without allocating a native value.
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("accountType") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        // The primary key is taken from the runtime metadata, not from the companion, and may be
        // absent, in which case the guard below is skipped.
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        // If this property's key equals the primary key's key, the write is refused with an
        // IllegalArgumentException naming that property; "accountType" passes unless the metadata
        // reports it as the primary key.
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        // A null argument becomes allocator.nullValue() and any string, empty included, becomes
        // allocator.stringValue.
        val newValue: realm_value_t = if (value == null) allocator.nullValue() else allocator.stringValue(value)
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        // The finally block frees what the allocator created whether realm_set_value returns or
        // throws, so every path out of the write releases it.
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * Same write path as setAccountType, but the parameter is non-null, so it always allocates a
     * string value.
     */
    public fun setAddress(value: String) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.address = value
            return
        }
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("address") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        val newValue: realm_value_t = allocator.stringValue(value)
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * Lets callers tell managed from unmanaged instances: a null result means the fields hold the
     * data.
     */
    final override fun getObjectReference(): ObjectReference? = io_realm_kotlin_objectReference

    /**
     * Writes the isDefault property; unmanaged objects only update the field.
     */
    public fun setDefault(value: Boolean) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.isDefault = value
            return
        }
        // Boxing to Any lets the when below test the runtime type; a Boolean matches neither
        // String, ByteArray nor Long and reaches booleanValue.
        val boxedValue: Any = value
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("isDefault") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        val newValue: realm_value_t = when (boxedValue) {
            is String -> allocator.stringValue(boxedValue)
            is ByteArray -> allocator.bytesValue(boxedValue)
            is Long -> allocator.longValue(boxedValue)
            else -> allocator.booleanValue(value)
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * The companion names id as primary key; if the runtime metadata agrees, the guard below
     * throws for any managed object, so id can only be set while the object is unmanaged.
     */
    public fun setId(value: Long) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.id = value
            return
        }
        val boxedValue: Any = value
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("id") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        // A boxed Long matches neither String nor ByteArray and reaches longValue.
        val newValue: realm_value_t = when (boxedValue) {
            is String -> allocator.stringValue(boxedValue)
            is ByteArray -> allocator.bytesValue(boxedValue)
            else -> allocator.longValue(value)
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * Same write path as setDefault, writing the "isSelected" key with a boolean value.
     */
    public fun setSelected(value: Boolean) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.isSelected = value
            return
        }
        val boxedValue: Any = value
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("isSelected") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        // As in setDefault, a Boolean argument always ends in the booleanValue branch.
        val newValue: realm_value_t = when (boxedValue) {
            is String -> allocator.stringValue(boxedValue)
            is ByteArray -> allocator.bytesValue(boxedValue)
            is Long -> allocator.longValue(boxedValue)
            else -> allocator.booleanValue(value)
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * Same write path as setAddress, writing the "type" key.
     */
    public fun setType(value: String) {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.type = value
            return
        }
        objectReference.checkValid()
        val key: Long = (objectReference.propertyByName("type") as PropertyEntry).key()
        val metadata: ClassMeta = objectReference.metadata() as ClassMeta
        val primaryKeyProperty: PropertyMeta? = metadata.primaryKeyProperty()
        val primaryKey: KeyHolder? = if (primaryKeyProperty != null) {
            KeyHolder((primaryKeyProperty as PropertyEntry).key())
        } else {
            null
        }
        if (primaryKey != null && KeyHolder.sameKey(key, primaryKey)) {
            val propertyName: String = (NativeValues.propertyFor(primaryKey, metadata) as PropertyEntry).name()
            throw IllegalArgumentException(NativeValues.buildPropertyMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', propertyName, '\''))
        }
        val allocator: ValueAllocator = ValueAllocator()
        val newValue: realm_value_t = allocator.stringValue(value)
        val nativePointer: NativePointer = objectReference.objectPointer()
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        try {
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(newValue), newValue, false)
        } finally {
            allocator.free()
        }
    }

    /**
     * Unmanaged objects return the field; managed ones read the stored long, and a stored null
     * makes the !! throw NullPointerException.
     */
    public fun id(): Long {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return id
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val key: Long = (objectReference.propertyByName("id") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        return (storedValue?.let { NativeValues.readLong(it) })!!
    }

    /**
     * Reads accountType with the same null-tag check as getType, so both a stored null and an
     * unmanaged null field return null.
     */
    public fun getAccountType(): String? {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return accountType
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val key: Long = (objectReference.propertyByName("accountType") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        // Only a non-null native value is read as a string; a null tag gives a null result.
        return storedValue?.let { NativeValues.readString(it, "value.string") }
    }

    /**
     * Switches the instance between modes: a non-null reference routes every accessor to the
     * database, and null sends them back to the fields, which still hold whatever they held before
     * the reference was set.
     */
    final override fun setObjectReference(objectReference: ObjectReference?) {
        this.io_realm_kotlin_objectReference = objectReference
    }

    /**
     * Returns String? even though the field is non-null, because a managed read can yield a stored
     * null as null.
     */
    public fun address(): String? {
        val objectReference: ObjectReference? = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return address
        }
        val nativePointer: NativePointer = objectReference.objectPointer()
        val key: Long = (objectReference.propertyByName("address") as PropertyEntry).key()
        val value: realm_value_t = NativeValues.allocateValue(nativePointer, "obj")
        val objectPtr: Long = (nativePointer as LongPointerWrapper).ptr
        val isNull: Boolean = NativeValues.readValueType(value, objectPtr, key, value) == NativeValueType.RLM_TYPE_NULL.nativeValue()
        val storedValue: realm_value_t? = when (isNull) {
            true -> null
            false -> value
        }
        // Same conversion as getType: only a non-null native value is read as a string.
        return storedValue?.let { NativeValues.readString(it, "value.string") }
    }

    /**
     * Two distinct instances are equal only when they have the same runtime class, the other one
     * is managed, both report the identical version object, and their identityOf values are equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Example: two unmanaged copies with identical field values fail the isManaged check below
        // and so compare unequal.
        if (other != null && javaClass == other.javaClass) {
            val otherModel: BaseRealmObject = other as BaseRealmObject
            // Versions are compared by reference with ===, so the same row read at two different
            // versions compares unequal.
            if (ResultUtils.isManaged(otherModel)
                    && ResultUtils.versionOf(this) === ResultUtils.versionOf(otherModel)) {
                return SchemaSupport.identityOf(this) == SchemaSupport.identityOf(otherModel)
            }
        }
        // Reached by null, by other classes, and by any pair that fails the managed or version
        // check.
        return false
    }

    /**
     * The hash is computed by DeserializationFlags from this instance, not from the fields here;
     * keep it consistent with equals when either changes.
     */
    final override fun hashCode(): Int = DeserializationFlags.hashCodeOf(this)

    /**
     * The text form is also produced by DeserializationFlags from this instance, not built from
     * the fields in this class.
     */
    final override fun toString(): String = DeserializationFlags.toStringOf(this)
}
