package sms.app.messages.app.message.box.message.me.interop

import kotlin.reflect.KClass

/** A model class as the schema declares it: its name, primary key property and property count. */
data class ClassDescriptor(val name: String, val primaryKey: String?, val numProperties: Long)

/** One property of a model class as the schema declares it. */
data class PropertyDescriptor(
    val name: String,
    val type: PropertyDataType,
    val collectionType: CollectionKind,
    val linkTarget: KClass<*>?,
    val isNullable: Boolean,
    val isPrimaryKey: Boolean,
    val isIndexed: Boolean,
)

/** Realm's realm_property_type_e, the stored type of a property. */
enum class PropertyDataType {
    RLM_PROPERTY_TYPE_INT,
    RLM_PROPERTY_TYPE_BOOL,
    RLM_PROPERTY_TYPE_STRING,
    RLM_PROPERTY_TYPE_OBJECT,
}

/** Realm's realm_collection_type_e: whether a property holds one value or a collection. */
enum class CollectionKind {
    RLM_COLLECTION_TYPE_NONE,
    RLM_COLLECTION_TYPE_LIST,
}
