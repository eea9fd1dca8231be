/*
 * Stores a recipient as an object in a Realm database. Each property keeps a plain backing field
 * that is used while the object is unmanaged, meaning no object reference is attached. Once a
 * reference is attached, the getters read from the native object and the setters write through
 * realmcJNI.realm_set_value, looking up each property's key by the same name listed in the
 * companion's field map. The contact setter either copies an unmanaged Contact into the realm or
 * rejects a managed one from another owner before linking it. The companion supplies the class
 * name, the field map, the primary key and the schema that describes all four properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.UpdatePolicy
import sms.app.messages.app.message.box.message.me.classes.RealmProperty
import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoFactory
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException
import sms.app.messages.app.message.box.message.me.cinterop.ValueInterop as InteropUtils
import io.realm.kotlin.schema.RealmClassKind
import sms.app.messages.app.message.box.message.me.maps.MapFactory
import sms.app.messages.app.message.box.message.me.model.ObjectCopier
import sms.app.messages.app.message.box.message.me.managed.RealmModel
import sms.app.messages.app.message.box.message.me.managed.RealmObjectCompanion
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference
import sms.app.messages.app.message.box.message.me.objecthelper.DeserializationFlags
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import sms.app.messages.app.message.box.message.me.objectutil.CursorCloser
import kotlin.Pair
import sms.app.messages.app.message.box.message.me.properties.RecipientAddress
import sms.app.messages.app.message.box.message.me.properties.RecipientContactProperty
import sms.app.messages.app.message.box.message.me.properties.RecipientIdProperty
import sms.app.messages.app.message.box.message.me.properties.RecipientLastUpdate
import sms.app.messages.app.message.box.message.me.runtime.ClassRef
import sms.app.messages.app.message.box.message.me.objects.RealmObjectUtils as ResultUtils
import sms.app.messages.app.message.box.message.me.metadata.ModelSchema
import sms.app.messages.app.message.box.message.me.metadata.PropertyKey
import sms.app.messages.app.message.box.message.me.metadata.RealmObjectSchema
import sms.app.messages.app.message.box.message.me.interop.CollectionKind
import sms.app.messages.app.message.box.message.me.values.LinkReader
import sms.app.messages.app.message.box.message.me.interop.KeyHolder
import sms.app.messages.app.message.box.message.me.interop.PropertyDataType
import sms.app.messages.app.message.box.message.me.values.RealmValueConverter
import sms.app.messages.app.message.box.message.me.interop.NativeValueType

/**
 * Every accessor first branches on io_realm_kotlin_objectReference, so the same instance moves
 * from field storage to native storage once a reference is set.
 */
class Recipient : RealmObject, RealmModel {
  /**
   * When managed, the getter fetches the native value for the "id" key and tests its type before
   * converting it to a Long.
   */
  var id: Long = 0
    get() {
      val o = io_realm_kotlin_objectReference
      return if (o == null) field
      else {
        val p: NativePointer = o.getPointer()
        val key = (o.getProperty("id") as PropertyKey).key
        var rhs: realm_value_t? = InteropUtils.getRealmValue(p, "obj")
        val realm = (p as LongPointerWrapper).ptr

        // This yields 1 when the stored type is the null type and 0 otherwise, so only those two
        // values can reach the branch below.
        val `null` = if (InteropUtils.getValueType(rhs, realm, key, rhs) == NativeValueType.RLM_TYPE_NULL.withValue()) 1 else 0

        if (`null` == 1) rhs = null
        else if (`null` != 0) throw ElseBranchException(null)
        rhs?.let { InteropUtils.toLong(it) } ?: null!!
      }
    }
    set(rhs) {
      val o = io_realm_kotlin_objectReference
      if (o == null) field = rhs
      else {
        // On a managed object the write starts only after checkValid, and then this property's key
        // is compared with the schema's primary-key key before anything is written.
        rhs?.let {
          o.checkValid()
          val key = (o.getProperty("id") as PropertyKey).key
          val schema = o.getObjectSchema() as RealmObjectSchema
          val pk = schema.getPrimaryKey()
          val frozenKey = if (pk != null) KeyHolder((pk as PropertyKey).key) else null
          // The primary key of a managed object cannot be changed.
          if (frozenKey != null && KeyHolder.withValue(key, frozenKey))
            throw IllegalArgumentException(
              InteropUtils.buildMessage(
                o,
                StringBuilder("Cannot update primary key property '"),
                46.toChar(),
                (InteropUtils.findProperty(frozenKey, schema) as PropertyKey).name,
                39.toChar()
              )
            )
          // The converter owns the native value it builds, so it is closed in the finally block
          // even when realm_set_value throws.
          val converter = RealmValueConverter()
          val obj: Any = rhs
          // rhs is a Long here, so the else branch is taken; for example, setting id = 7 goes
          // through toRealmValue(7 as Long?).
          val realmValue =
            when (obj) {
                is String -> converter.toRealmValue(obj as String)
                is ByteArray -> converter.toRealmValue(obj as ByteArray)
                else -> converter.toRealmValue(obj as Long?)
            }

          val pointer = o.getPointer()
          val ptr = (pointer as LongPointerWrapper).ptr
          try {
            realmcJNI.realm_set_value(
              ptr,
              key,
              realm_value_t.getCPtr(realmValue),
              realmValue,
              false
            )
          } finally {
            converter.close()
          }
        }
      }
    }

  /**
   * Follows the same read and write pattern as id, but the native value is read as text from
   * "value.string" and cast to String.
   */
  var address: String = ""
    get() {
      val o = io_realm_kotlin_objectReference
      return if (o == null) field
      else {
        val p: NativePointer = o.getPointer()
        val key = (o.getProperty("address") as PropertyKey).key
        var rhs: realm_value_t? = InteropUtils.getRealmValue(p, "obj")
        val realm = (p as LongPointerWrapper).ptr

        val `null` = if (InteropUtils.getValueType(rhs, realm, key, rhs) == NativeValueType.RLM_TYPE_NULL.withValue()) 1 else 0

        if (`null` == 1) rhs = null
        else if (`null` != 0) throw ElseBranchException(null)
        rhs?.let { InteropUtils.toText(it, "value.string") } as String
      }
    }
    set(rhs) {
      val o = io_realm_kotlin_objectReference
      if (o == null) field = rhs
      else {
        rhs?.let {
          o.checkValid()
          val key = (o.getProperty("address") as PropertyKey).key
          val schema = o.getObjectSchema() as RealmObjectSchema
          val pk = schema.getPrimaryKey()
          val frozenKey = if (pk != null) KeyHolder((pk as PropertyKey).key) else null
          if (frozenKey != null && KeyHolder.withValue(key, frozenKey))
            throw IllegalArgumentException(
              InteropUtils.buildMessage(
                o,
                StringBuilder("Cannot update primary key property '"),
                46.toChar(),
                (InteropUtils.findProperty(frozenKey, schema) as PropertyKey).name,
                39.toChar()
              )
            )
          val converter = RealmValueConverter()
          val value: String = it
          // The value is always a String here, so it is converted directly without the type
          // dispatch used by the Long properties.
          val realmValue = converter.toRealmValue(value)
          val pointer = o.getPointer()
          val ptr = (pointer as LongPointerWrapper).ptr

          try {
            realmcJNI.realm_set_value(
              ptr,
              key,
              realm_value_t.getCPtr(realmValue),
              realmValue,
              false
            )
          } finally {
            converter.close()
          }
        }
      }
    }

  /**
   * A managed read checks validity, reads the link stored under the "contact" key, and returns
   * null when the link's type is the null type.
   */
  var contact: Contact? = null
    get() {
      val o = io_realm_kotlin_objectReference
      return if (o == null) field
      else {
        o.checkValid()
        val key = (o.getProperty("contact") as PropertyKey).key
        // A non-null link is turned into a Contact using this object's mediator and owner, so the
        // returned Contact belongs to the same realm context as this Recipient.
        if (LinkReader.getValue(o.getPointer(), key).type == NativeValueType.RLM_TYPE_NULL.withValue()) null
        else CursorCloser.toRealmObject(
          LinkReader.readLink(LinkReader.getValue(o.getPointer(), key)),
          ClassRef.of(Contact::class.java),
          o.getMediator(),
          o.getOwner()
        ) as Contact?
      }
    }
    set(rhs) {
      // value starts as the argument and is replaced by the managed copy when an unmanaged Contact
      // has to be copied in first.
      var value: BaseRealmObject? = rhs
      val o = io_realm_kotlin_objectReference
      if (o == null) field = rhs
      else {
        // Each assignment passes UpdatePolicy.ALL and a fresh cache to copyToRealm, so the cache
        // is not shared between assignments.
        val updatePolicy = UpdatePolicy.ALL
        val cache = LinkedHashMap<Any, Any>()
        o.checkValid()
        val key = (o.getProperty("contact") as PropertyKey).key
        o.checkValid()
        val mediator = o.getMediator()
        val owner = o.getOwner()
        if (rhs != null) {
          // A non-null reference means the Contact is already managed; it is accepted only when
          // its owner equals this object's owner.
          val existing = CursorCloser.objectReferenceOf(rhs)
          if (existing != null) {
            if (existing.getOwner() != owner)
              throw IllegalArgumentException(
                "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
              )
          } else {
            // Unmanaged objects are copied into the realm before being linked.
            value = ObjectCopier.copyToRealm(mediator, owner.asLiveReference(), rhs, updatePolicy, cache)
          }
        } else {
          value = null
        }
        // Assigning null skips the copy step and hands a null reference to referenceToRealmValue;
        // otherwise the link is built from the reference of the managed Contact.
        val reference = if (value != null) CursorCloser.objectReferenceOf(value) else null
        val converter = RealmValueConverter()
        val realmValue = converter.referenceToRealmValue(reference)
        val pointer = o.getPointer()
        val ptr = (pointer as LongPointerWrapper).ptr
        try {
          realmcJNI.realm_set_value(
            ptr,
            key,
            realm_value_t.getCPtr(realmValue),
            realmValue,
            false
          )
        } finally {
          converter.close()
        }
      }
    }

  /**
   * Uses the same null-type check and Long conversion as id; only the property name used for the
   * key lookup differs.
   */
  var lastUpdate: Long = 0
    get() {
      val o = io_realm_kotlin_objectReference
      return if (o == null) field
      else {
        val p: NativePointer = o.getPointer()
        val key = (o.getProperty("lastUpdate") as PropertyKey).key
        var rhs: realm_value_t? = InteropUtils.getRealmValue(p, "obj")
        val realm = (p as LongPointerWrapper).ptr

        val `null` = if (InteropUtils.getValueType(rhs, realm, key, rhs) == NativeValueType.RLM_TYPE_NULL.withValue()) 1 else 0

        if (`null` == 1) rhs = null
        else if (`null` != 0) throw ElseBranchException(null)
        rhs?.let { InteropUtils.toLong(it) } ?: null!!
      }
    }
    set(rhs) {
      val o = io_realm_kotlin_objectReference
      if (o == null) field = rhs
      else {
        rhs?.let {
          // The primary-key comparison runs here too, although getSchema declares id, not
          // lastUpdate, as the primary key.
          o.checkValid()
          val key = (o.getProperty("lastUpdate") as PropertyKey).key
          val schema = o.getObjectSchema() as RealmObjectSchema
          val pk = schema.getPrimaryKey()
          val frozenKey = if (pk != null) KeyHolder((pk as PropertyKey).key) else null
          if (frozenKey != null && KeyHolder.withValue(key, frozenKey))
            throw IllegalArgumentException(
              InteropUtils.buildMessage(
                o,
                StringBuilder("Cannot update primary key property '"),
                46.toChar(),
                (InteropUtils.findProperty(frozenKey, schema) as PropertyKey).name,
                39.toChar()
              )
            )
          val converter = RealmValueConverter()
          val obj: Any = rhs
          // As with id, a Long argument always takes the else branch of this dispatch.
          val realmValue =
            when (obj) {
                is String -> converter.toRealmValue(obj as String)
                is ByteArray -> converter.toRealmValue(obj as ByteArray)
                else -> converter.toRealmValue(obj as Long?)
            }

          val pointer = o.getPointer()
          val ptr = (pointer as LongPointerWrapper).ptr
          try {
            realmcJNI.realm_set_value(
              ptr,
              key,
              realm_value_t.getCPtr(realmValue),
              realmValue,
              false
            )
          } finally {
            converter.close()
          }
        }
      }
    }

  /**
   * Null while the object is unmanaged; a non-null value makes every getter and setter go to the
   * native object instead of the backing fields.
   */
  var io_realm_kotlin_objectReference: RealmObjectReference? = null

  override fun getObjectReference(): RealmObjectReference? = io_realm_kotlin_objectReference

  /**
   * Values written to the backing fields before a reference is attached are not read by the
   * accessors afterwards.
   */
  override fun setObjectReference(objectReference: RealmObjectReference?) {
    io_realm_kotlin_objectReference = objectReference
  }

  /**
   * Two distinct instances are equal only when they have the same class, the other object is
   * valid, both are managed or both are unmanaged, and CursorCloser.identityOf returns equal
   * values for them; a managed Recipient and an unmanaged one are never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other != null && javaClass == other.javaClass) {
      val model = other as BaseRealmObject
      if (ResultUtils.isValidObject(model) &&
        ResultUtils.isManagedObject(this) == ResultUtils.isManagedObject(model)
      ) {
        return CursorCloser.identityOf(this) == CursorCloser.identityOf(model)
      }
    }
    return false
  }

  /**
   * Both hashCode and toString are delegated to helpers that receive the whole object.
   */
  override fun hashCode(): Int = DeserializationFlags.hashCodeOf(this)

  override fun toString(): String = DeserializationFlags.toStringOf(this)

  companion object : RealmObjectCompanion {

    val io_realm_kotlin_class = ClassRef.of(Recipient::class.java)
    val io_realm_kotlin_className: String = "Recipient"
    // The keys are the same strings that the accessors pass to getProperty, so renaming a property
    // means changing both places.
    val io_realm_kotlin_fields: Map<String, RealmProperty> = MapFactory.create(
      Pair("id", RecipientIdProperty.INSTANCE),
      Pair("address", RecipientAddress.INSTANCE),
      Pair("contact", RecipientContactProperty.INSTANCE),
      Pair("lastUpdate", RecipientLastUpdate.INSTANCE)
    )
    // The id property is the primary key here and in the ClassInfoFactory.create call inside
    // getSchema, and these must stay in agreement.
    val io_realm_kotlin_primaryKey: RealmProperty = RecipientIdProperty.INSTANCE
    val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

    // Returns an unmanaged Recipient with the defaults 0, "", null and 0.
    override fun newInstance(): Any = Recipient()

    override fun getRealmClass() = io_realm_kotlin_class

    override fun getClassName() = io_realm_kotlin_className

    override fun getFields() = io_realm_kotlin_fields

    override fun getPrimaryKey() = io_realm_kotlin_primaryKey

    override fun getClassKind() = io_realm_kotlin_classKind

    // Describes four non-collection properties: two integers, one string, and one object link that
    // points to the Contact class. Only id has the second boolean set, matching its role as the
    // primary key, and only contact has the first boolean set, matching its nullable Kotlin type.
    override fun getSchema(): ModelSchema =
      ModelSchema(
        ClassInfoFactory.create("Recipient", "id", 4L),
        ResultUtils.listOf(
          CursorCloser.createProperty(
            "id",
            PropertyDataType.RLM_PROPERTY_TYPE_INT,
            CollectionKind.RLM_COLLECTION_TYPE_NONE,
            null,
            false,
            true,
            false
          ),
          CursorCloser.createProperty(
            "address",
            PropertyDataType.RLM_PROPERTY_TYPE_STRING,
            CollectionKind.RLM_COLLECTION_TYPE_NONE,
            null,
            false,
            false,
            false
          ),
          CursorCloser.createProperty(
            "contact",
            PropertyDataType.RLM_PROPERTY_TYPE_OBJECT,
            CollectionKind.RLM_COLLECTION_TYPE_NONE,
            ClassRef.of(Contact::class.java),
            true,
            false,
            false
          ),
          CursorCloser.createProperty(
            "lastUpdate",
            PropertyDataType.RLM_PROPERTY_TYPE_INT,
            CollectionKind.RLM_COLLECTION_TYPE_NONE,
            null,
            false,
            false,
            false
          )
        )
      )
  }
}
