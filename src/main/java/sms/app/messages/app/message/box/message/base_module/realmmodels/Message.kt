/*
 * Stores a message in Realm: each property lives in a plain backing field until the object is
 * managed, and then in the native Realm row. Every accessor checks
 * io_realm_kotlin_objectReference. While it is null, the getter and setter use the field. Once
 * setObjectReference has given the object a reference, they go through readValue and writeValue by
 * property name, and the getters ignore the fields. The parts list is handled as a managed
 * RealmList, and the companion object supplies the schema, field map, primary key and new
 * instances that the Realm runtime works with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import sms.app.messages.app.message.box.message.me.objecthelper.DeserializationFlags
import sms.app.messages.app.message.box.message.me.objectutil.CursorCloser
import sms.app.messages.app.message.box.message.me.cinterop.ValueInterop as InteropUtils
import sms.app.messages.app.message.box.message.me.objects.RealmObjectUtils as CoroutineLauncher
import io.realm.kotlin.UpdatePolicy
import sms.app.messages.app.message.box.message.me.managed.RealmPropertyKind
import sms.app.messages.app.message.box.message.me.managed.ManagedCollection
import sms.app.messages.app.message.box.message.me.managed.RealmObjectCompanion
import sms.app.messages.app.message.box.message.me.managed.RealmModel
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference
import sms.app.messages.app.message.box.message.me.interop.CollectionKind
import sms.app.messages.app.message.box.message.me.interop.NativeValueType
import sms.app.messages.app.message.box.message.me.cinterop.RealmBooleanValue
import sms.app.messages.app.message.box.message.me.values.RealmValueConverter
import sms.app.messages.app.message.box.message.me.interop.KeyHolder
import sms.app.messages.app.message.box.message.me.interop.PropertyDataType
import sms.app.messages.app.message.box.message.me.metadata.RealmObjectSchema
import sms.app.messages.app.message.box.message.me.metadata.ModelSchema
import sms.app.messages.app.message.box.message.me.metadata.PropertyKey
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import kotlin.Pair
import sms.app.messages.app.message.box.message.me.maps.MapFactory
import sms.app.messages.app.message.box.message.me.runtime.ClassRef
import sms.app.messages.app.message.box.message.me.classes.RealmProperty
import sms.app.messages.app.message.box.message.me.properties.OtpCodeProperty
import sms.app.messages.app.message.box.message.me.properties.MmsDeliveryStatusStringProperty
import sms.app.messages.app.message.box.message.me.properties.SubIdProperty
import sms.app.messages.app.message.box.message.me.properties.ReadProperty
import sms.app.messages.app.message.box.message.me.properties.LockedProperty
import sms.app.messages.app.message.box.message.me.properties.StarredProperty
import sms.app.messages.app.message.box.message.me.properties.ErrorCodeProperty
import sms.app.messages.app.message.box.message.me.properties.DeliveryStatusProperty
import sms.app.messages.app.message.box.message.me.properties.MessageIdProperty
import sms.app.messages.app.message.box.message.me.properties.ReadReportStringProperty
import sms.app.messages.app.message.box.message.me.properties.ErrorTypeProperty
import sms.app.messages.app.message.box.message.me.properties.MessageCatTypeProperty
import sms.app.messages.app.message.box.message.me.properties.MessageSizeProperty
import sms.app.messages.app.message.box.message.me.properties.MmsStatusProperty
import sms.app.messages.app.message.box.message.me.properties.MessageTypeProperty
import sms.app.messages.app.message.box.message.me.properties.PartsProperty
import sms.app.messages.app.message.box.message.me.properties.ThreadIdProperty
import sms.app.messages.app.message.box.message.me.properties.ContentIdProperty
import sms.app.messages.app.message.box.message.me.properties.AddressProperty
import sms.app.messages.app.message.box.message.me.properties.DateSentProperty
import sms.app.messages.app.message.box.message.me.properties.DateProperty
import sms.app.messages.app.message.box.message.me.properties.SeenProperty
import sms.app.messages.app.message.box.message.me.properties.MessageBody
import sms.app.messages.app.message.box.message.me.properties.MessageAttachmentTypeString
import sms.app.messages.app.message.box.message.me.properties.MessageBoxId
import sms.app.messages.app.message.box.message.me.properties.MessageType
import sms.app.messages.app.message.box.message.me.properties.MessageSubject
import sms.app.messages.app.message.box.message.me.objects.RealmObjectUtils
import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoFactory

/**
 * Open, with a no-argument constructor that the companion's newInstance uses to create blank,
 * unmanaged instances.
 */
open class Message : RealmObject, RealmModel {
    /**
     * Int properties such as boxId are stored as integer columns. The getter reads a Long and
     * narrows it with toInt, and the setter widens with toLong because writeValue takes Long but
     * not Int. A stored value outside the Int range wraps, so 4294967297 reads back as 1.
     */
    var boxId: Int = 0
        get() {
            // The elvis return makes an unmanaged object behave like a plain Kotlin object; every
            // accessor below repeats this shape.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            // The !! assumes the column does not hold null; a null read would throw
            // NullPointerException here.
            return readLong(objectReference, "boxId")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            // On a managed object the write goes to the native row at once through writeValue,
            // which checks the reference and refuses the primary key.
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "boxId", propertyValue.toLong())
        }

    /**
     * String properties are private and have explicit get and set functions. The getters return
     * String? because readString yields null for a stored null, while these unmanaged fields are
     * never null.
     */
    private var address: String = ""
    private var type: String = ""
    private var body: String = ""
    /**
     * Starts as the literal NOT_LOADED until something sets it, unlike the other strings, which
     * start empty.
     */
    private var attachmentTypeString: String = "NOT_LOADED"
    private var mmsDeliveryStatusString: String = ""
    private var readReportString: String = ""
    private var subject: String = ""
    private var otpCode: String = ""
    /**
     * An unmanaged object starts with its own empty RealmList, and getParts hands out this same
     * list until the object is managed.
     */
    private var parts: RealmList<MmsPartRealm> = CursorCloser.realmListOf(*emptyArray<MmsPartRealm>())

    constructor() {
    }

    /**
     * Long properties need no conversion: the getter returns readLong's value and the setter
     * passes the Long straight to writeValue.
     */
    var contentId: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "contentId")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "contentId", propertyValue)
        }

    var date: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "date")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "date", propertyValue)
        }

    var dateSent: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "dateSent")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "dateSent", propertyValue)
        }

    /**
     * Defaults to -1 while unmanaged, as subId does; every other numeric property starts at 0.
     */
    var deliveryStatus: Int = -1
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "deliveryStatus")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "deliveryStatus", propertyValue.toLong())
        }

    /**
     * The one piece of state every accessor branches on: null means unmanaged. Only
     * setObjectReference changes it.
     */
    private var io_realm_kotlin_objectReference: RealmObjectReference? = null

    final override fun getObjectReference(): RealmObjectReference? = io_realm_kotlin_objectReference

    /**
     * Setting this reference switches all accessors from the backing fields to the native row;
     * setting it back to null switches them back to the fields.
     */
    final override fun setObjectReference(objectReference: RealmObjectReference?) {
        io_realm_kotlin_objectReference = objectReference
    }

    var errorCode: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "errorCode")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "errorCode", propertyValue.toLong())
        }

    var errorType: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "errorType")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "errorType", propertyValue.toLong())
        }

    /**
     * id is the primary key named in the companion. This setter works while the object is
     * unmanaged, but once it is managed writeValue throws IllegalArgumentException.
     */
    var id: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "id")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "id", propertyValue)
        }

    var locked: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readBoolean(objectReference, "locked")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "locked", propertyValue)
        }

    var messageCatType: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "messageCatType")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "messageCatType", propertyValue.toLong())
        }

    var messageType: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "messageType")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "messageType", propertyValue.toLong())
        }

    var messageSize: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "messageSize")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "messageSize", propertyValue.toLong())
        }

    /**
     * Unlike the unmanaged field, the managed read can return null when the stored string is null.
     */
    fun getMmsDeliveryStatusString(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return mmsDeliveryStatusString
        return readString(objectReference, "mmsDeliveryStatusString")
    }

    fun setMmsDeliveryStatusString(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) mmsDeliveryStatusString = propertyValue
        else writeValue(objectReference, "mmsDeliveryStatusString", propertyValue)
    }

    var mmsStatus: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "mmsStatus")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "mmsStatus", propertyValue.toLong())
        }

    /**
     * While unmanaged, this returns the backing list itself, so changing that list changes the
     * object. Once managed, each call builds a fresh managed list over the native parts column.
     */
    fun getParts(): RealmList<MmsPartRealm> {
        val objectReference = io_realm_kotlin_objectReference ?: return parts
        // The element class reference; its companion lookup below decides how the elements are
        // treated.
        val classRef = ClassRef.kotlinClass(MmsPartRealm::class.java)
        val companion = CoroutineLauncher.companionOf(classRef)
        // Picks the element kind from the element class's companion. No companion means RealmAny
        // or a primitive, an EMBEDDED companion means embedded objects, and any other kind means
        // linked objects.
        val kind = if (companion == null) {
            if (classRef == ClassRef.kotlinClass(RealmAny::class.java)) RealmPropertyKind.REALM_ANY else RealmPropertyKind.PRIMITIVE
        } else if (companion.getClassKind() == RealmClassKind.EMBEDDED) RealmPropertyKind.EMBEDDED_OBJECT else RealmPropertyKind.REALM_OBJECT
        // Finds the parts column through propertyInfo and wraps it in a managed list bound to this
        // object.
        return DeserializationFlags.managedList(objectReference, objectReference.propertyInfo("parts"), classRef, kind)
    }

    /**
     * Replaces the whole list rather than merging into it.
     */
    fun setParts(propertyValue: RealmList<MmsPartRealm>) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            // Unmanaged: the given list is stored by reference, not copied, so later changes the
            // caller makes to it show through.
            parts = propertyValue
            return
        }
        val updatePolicy = UpdatePolicy.ALL
        // A new cache is made for each call, so nothing from an earlier assignment carries into
        // this insert.
        val cache = LinkedHashMap<Any?, Any?>()
        val classRef = ClassRef.kotlinClass(MmsPartRealm::class.java)
        val companion = CoroutineLauncher.companionOf(classRef)
        val kind = if (companion == null) {
            if (classRef == ClassRef.kotlinClass(RealmAny::class.java)) RealmPropertyKind.REALM_ANY else RealmPropertyKind.PRIMITIVE
        } else if (companion.getClassKind() == RealmClassKind.EMBEDDED) RealmPropertyKind.EMBEDDED_OBJECT else RealmPropertyKind.REALM_OBJECT
        // Same kind lookup as in getParts, so the target list is built the same way.
        val managedList = DeserializationFlags.managedList<MmsPartRealm>(objectReference, objectReference.propertyInfo("parts"), classRef, kind)
        // Only a managed list can share a native list with the target; an unmanaged RealmList
        // skips the pointer comparison.
        if (propertyValue is ManagedCollection) {
            // Assigning the list to itself leaves it unchanged
            val pointer = managedList.getNativePointer()
            val otherPointer = propertyValue.getNativePointer()
            // Without this early return, clear() below would empty the very list that insertAll
            // then reads from, and parts would end up empty.
            if (realmcJNI.realm_equals((pointer as LongPointerWrapper).ptr, (otherPointer as LongPointerWrapper).ptr)) {
                return
            }
        }
        // Clearing first gives replace semantics. After clear() the end index is 0, so the new
        // elements land from the start in the order given.
        managedList.clear()
        managedList.getOperator().insertAll(managedList.getEndIndex(), propertyValue, updatePolicy, cache)
    }

    fun getOtpCode(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return otpCode
        return readString(objectReference, "otpCode")
    }

    /**
     * Setters take a non-null String, so these functions can write an empty string but never null,
     * even though the getters allow null on read.
     */
    fun setOtpCode(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) otpCode = propertyValue else writeValue(objectReference, "otpCode", propertyValue)
    }

    var read: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readBoolean(objectReference, "read")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "read", propertyValue)
        }

    fun getSubject(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return subject
        return readString(objectReference, "subject")
    }

    fun setSubject(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) subject = propertyValue else writeValue(objectReference, "subject", propertyValue)
    }

    var seen: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readBoolean(objectReference, "seen")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "seen", propertyValue)
        }

    fun getReadReportString(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return readReportString
        return readString(objectReference, "readReportString")
    }

    fun setReadReportString(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) readReportString = propertyValue
        else writeValue(objectReference, "readReportString", propertyValue)
    }

    var starred: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readBoolean(objectReference, "starred")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "starred", propertyValue)
        }

    var subId: Int = -1
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "subId")!!.toInt()
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "subId", propertyValue.toLong())
        }

    fun getType(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return type
        return readString(objectReference, "type")
    }

    fun setType(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) type = propertyValue else writeValue(objectReference, "type", propertyValue)
    }

    var threadId: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            return readLong(objectReference, "threadId")!!
        }
        set(propertyValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) field = propertyValue else writeValue(objectReference, "threadId", propertyValue)
        }

    fun getAddress(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return address
        return readString(objectReference, "address")
    }

    fun setAddress(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) address = propertyValue else writeValue(objectReference, "address", propertyValue)
    }

    fun getBody(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return body
        return readString(objectReference, "body")
    }

    fun setBody(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) body = propertyValue else writeValue(objectReference, "body", propertyValue)
    }

    fun getAttachmentTypeString(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return attachmentTypeString
        return readString(objectReference, "attachmentTypeString")
    }

    fun setAttachmentTypeString(propertyValue: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) attachmentTypeString = propertyValue
        else writeValue(objectReference, "attachmentTypeString", propertyValue)
    }

    // Reads a property of the managed object; null when the stored value is null.
    private fun readValue(objectReference: RealmObjectReference, propertyName: String): realm_value_t? {
        // The native object pointer, together with the property's key from the object's metadata,
        // identifies the column to read.
        val pointer = objectReference.getObjectPointer()
        val propertyKey = (objectReference.propertyInfo(propertyName) as PropertyKey).getKey()
        // A fresh value holder receives the result. When the read does not report null, the holder
        // goes to the typed readers below, which unpack it.
        val value = InteropUtils.newValue(pointer, "obj")
        val objectPtr = (pointer as LongPointerWrapper).ptr
        // The type code returned by the native read is compared with the null type, so a stored
        // null is told apart from 0, false or an empty string.
        val isNull = InteropUtils.readValue(value, objectPtr, propertyKey, value) == NativeValueType.RLM_TYPE_NULL.getNativeValue()
        return if (isNull) null else value
    }

    /**
     * The typed readers share readValue and differ only in how they unpack the holder. Each
     * returns null exactly when readValue does, and the public accessors decide whether to force
     * it with !!.
     */
    private fun readLong(objectReference: RealmObjectReference, propertyName: String): Long? {
        val value = readValue(objectReference, propertyName)
        return if (value != null) InteropUtils.getLong(value) else null
    }

    private fun readString(objectReference: RealmObjectReference, propertyName: String): String? {
        val value = readValue(objectReference, propertyName)
        return if (value != null) InteropUtils.getString(value, "value.string") else null
    }

    private fun readBoolean(objectReference: RealmObjectReference, propertyName: String): Boolean? {
        val value = readValue(objectReference, propertyName)
        // Booleans are unwrapped through RealmBooleanValue rather than read directly from the
        // holder.
        return if (value != null) RealmBooleanValue(value).getValue().getBoolean() else null
    }

    // Writes a property of the managed object; the primary key cannot be changed.
    private fun writeValue(objectReference: RealmObjectReference, propertyName: String, value: Any) {
        // checkValid runs before any key lookup, so an invalid reference fails before anything is
        // read from the metadata.
        objectReference.checkValid()
        val propertyKey = (objectReference.propertyInfo(propertyName) as PropertyKey).getKey()
        val metadata = objectReference.getMetadata() as RealmObjectSchema
        val primaryKeyProperty = metadata.getPrimaryKeyProperty()
        // The schema's primary key, if there is one, is wrapped so it can be matched against the
        // key being written; for this class it is id.
        val primaryKey = if (primaryKeyProperty != null) KeyHolder((primaryKeyProperty as PropertyKey).getKey()) else null
        // Example: setting id on a managed Message gives the same key as the primary key, so this
        // throws IllegalArgumentException naming the property and nothing is written.
        if (primaryKey != null && KeyHolder.matches(propertyKey, primaryKey)) {
            val primaryKeyName = (InteropUtils.propertyByKey(primaryKey, metadata) as PropertyKey).getName()
            throw IllegalArgumentException(InteropUtils.buildErrorMessage(objectReference,
                    StringBuilder("Cannot update primary key property '"), '.', primaryKeyName, '\''))
        }
        // Each write gets its own converter, which builds the native transport value and is freed
        // after the set.
        val converter = RealmValueConverter()
        // Only String, ByteArray, Long and Boolean are handled. Any other type reaches the Boolean
        // cast and throws ClassCastException, which is why the Int setters call toLong first.
        val transport = when (value) {
            is String -> converter.fromString(value)
            is ByteArray -> converter.fromBytes(value)
            is Long -> converter.fromLong(value)
            else -> converter.fromBoolean(value as Boolean)
        }
        val pointer = objectReference.getObjectPointer()
        try {
            // realm_set_value gets the object pointer, the property key, and the transport both as
            // a raw pointer and as an object.
            realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.getCPtr(transport), transport, false)
        } finally {
            // The finally block releases the converter even when the native set throws.
            converter.free()
        }
    }

    /**
     * The Realm runtime reads this companion to learn the schema, fields and primary key of
     * Message and to create new instances.
     */
    companion object : RealmObjectCompanion {
        private var io_realm_kotlin_class = ClassRef.kotlinClass(Message::class.java)
        private var io_realm_kotlin_className: String = "Message"
        /**
         * Maps each of the 27 property names to its property object. The names here, the rows in
         * getSchema and the strings passed by the accessors must all agree.
         */
        private var io_realm_kotlin_fields = MapFactory.of(
            Pair("id", MessageIdProperty.INSTANCE),
            Pair("threadId", ThreadIdProperty.INSTANCE),
            Pair("contentId", ContentIdProperty.INSTANCE),
            Pair("address", AddressProperty.INSTANCE),
            Pair("boxId", MessageBoxId.INSTANCE),
            Pair("type", MessageType.INSTANCE),
            Pair("date", DateProperty.INSTANCE),
            Pair("dateSent", DateSentProperty.INSTANCE),
            Pair("seen", SeenProperty.INSTANCE),
            Pair("read", ReadProperty.INSTANCE),
            Pair("locked", LockedProperty.INSTANCE),
            Pair("subId", SubIdProperty.INSTANCE),
            Pair("starred", StarredProperty.INSTANCE),
            Pair("body", MessageBody.INSTANCE),
            Pair("errorCode", ErrorCodeProperty.INSTANCE),
            Pair("deliveryStatus", DeliveryStatusProperty.INSTANCE),
            Pair("attachmentTypeString", MessageAttachmentTypeString.INSTANCE),
            Pair("mmsDeliveryStatusString", MmsDeliveryStatusStringProperty.INSTANCE),
            Pair("readReportString", ReadReportStringProperty.INSTANCE),
            Pair("errorType", ErrorTypeProperty.INSTANCE),
            Pair("messageSize", MessageSizeProperty.INSTANCE),
            Pair("messageType", MessageTypeProperty.INSTANCE),
            Pair("messageCatType", MessageCatTypeProperty.INSTANCE),
            Pair("mmsStatus", MmsStatusProperty.INSTANCE),
            Pair("subject", MessageSubject.INSTANCE),
            Pair("otpCode", OtpCodeProperty.INSTANCE),
            Pair("parts", PartsProperty.INSTANCE))
        /**
         * Matches the primary key named in getSchema's classInfo and the primary key that
         * writeValue refuses to change.
         */
        private var io_realm_kotlin_primaryKey: RealmProperty = MessageIdProperty.INSTANCE
        /**
         * Reported by getClassKind; it is STANDARD rather than EMBEDDED.
         */
        private var io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
        Returns the schema of the Realm object.
         */
        final override fun getSchema(): ModelSchema {
            // 27 is the number of property rows below and of entries in the field map. Adding or
            // removing a property means changing all three, along with the property's accessors.
            val classInfo = ClassInfoFactory.create("Message", "id", 27L)
            val intType = PropertyDataType.RLM_PROPERTY_TYPE_INT
            val noCollection = CollectionKind.RLM_COLLECTION_TYPE_NONE
            val stringType = PropertyDataType.RLM_PROPERTY_TYPE_STRING
            val boolType = PropertyDataType.RLM_PROPERTY_TYPE_BOOL
            // id is the only row with the sixth flag set, matching the primary key in classInfo,
            // and threadId is the only row with the seventh flag set. parts is the only list row
            // and links to MmsPartRealm.
            val properties = arrayOf(
                CursorCloser.newProperty("id", intType, noCollection, null, false, true, false),
                CursorCloser.newProperty("threadId", intType, noCollection, null, false, false, true),
                CursorCloser.newProperty("contentId", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("address", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("boxId", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("type", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("date", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("dateSent", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("seen", boolType, noCollection, null, false, false, false),
                CursorCloser.newProperty("read", boolType, noCollection, null, false, false, false),
                CursorCloser.newProperty("locked", boolType, noCollection, null, false, false, false),
                CursorCloser.newProperty("subId", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("starred", boolType, noCollection, null, false, false, false),
                CursorCloser.newProperty("body", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("errorCode", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("deliveryStatus", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("attachmentTypeString", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("mmsDeliveryStatusString", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("readReportString", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("errorType", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("messageSize", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("messageType", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("messageCatType", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("mmsStatus", intType, noCollection, null, false, false, false),
                CursorCloser.newProperty("subject", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("otpCode", stringType, noCollection, null, false, false, false),
                CursorCloser.newProperty("parts", PropertyDataType.RLM_PROPERTY_TYPE_OBJECT,
                        CollectionKind.RLM_COLLECTION_TYPE_LIST,
                        ClassRef.kotlinClass(MmsPartRealm::class.java), false, false, false))
            // The array becomes a list in declaration order, which ModelSchema receives along with
            // the class info.
            val list = RealmObjectUtils.asList(properties)
            return ModelSchema(classInfo, list)
        }

        /**
        Returns the name of the model class.
         */
        final override fun getClassName(): String {
            return io_realm_kotlin_className
        }

        /**
        Returns the kind of this model type.
         */
        final override fun getClassKind(): RealmClassKind {
            return io_realm_kotlin_classKind
        }

        /**
        Returns the class reference of the model.
         */
        final override fun getRealmClass() = io_realm_kotlin_class

        /**
        Returns a new instance of the class.
         */
        final override fun newInstance(): Any {
            // Uses the empty constructor, so the new instance is unmanaged and holds the defaults
            // above until a reference is set.
            return Message()
        }

        /**
        Returns the fields from a Realm Object keyed by their name.
         */
        final override fun getFields() = io_realm_kotlin_fields

        /**
        Returns the primary key field.
         */
        final override fun getPrimaryKey(): RealmProperty {
            return io_realm_kotlin_primaryKey
        }
    }

    /**
    Checks if instances of the same class and of the same underlying persisted entity are equal.
     */
    final override fun equals(other: Any?): Boolean {
        // The same instance is equal at once, before any Realm lookup.
        if (this === other) return true
        // Only an object of exactly the same class can be equal; a subclass of this open class
        // compares unequal because javaClass differs.
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as BaseRealmObject
            // The other object must be valid and come from the same version, checked by reference
            // with ===. Two objects over the same row read from different versions are unequal.
            if (RealmObjectUtils.isValidObject(otherObject)
                    && RealmObjectUtils.versionOf(this) === RealmObjectUtils.versionOf(otherObject)) {
                // Within one version the object keys decide, so two separate instances over one
                // row are equal.
                return CursorCloser.objectKey(this) == CursorCloser.objectKey(otherObject)
            }
        }
        return false
    }

    /**
    Representation of the Realm Object as a hash.
     */
    final override fun hashCode(): Int {
        // The hash comes from realmHashCode applied to this object, not from the backing fields
        // declared here.
        return DeserializationFlags.realmHashCode(this)
    }

    /**
    Representation of the Realm Object as a String.
     */
    final override fun toString(): String {
        return DeserializationFlags.realmToString(this)
    }
}
