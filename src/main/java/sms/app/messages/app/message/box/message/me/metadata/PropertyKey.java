package sms.app.messages.app.message.box.message.me.metadata;

/** A property of a managed object's class, read as key/name (Kotlin) or getKey()/getName() (Java). */
public interface PropertyKey extends PropertyMeta {
    default long getKey() {
        return key();
    }

    default String getName() {
        return name();
    }
}
