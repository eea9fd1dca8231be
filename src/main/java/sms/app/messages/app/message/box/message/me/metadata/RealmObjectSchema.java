package sms.app.messages.app.message.box.message.me.metadata;

/** The metadata of a managed object's class; the primary key property is null when it has none. */
public interface RealmObjectSchema extends ClassMeta {
    default PropertyMeta getPrimaryKey() {
        return primaryKeyProperty();
    }

    default PropertyMeta getPrimaryKeyProperty() {
        return primaryKeyProperty();
    }
}
