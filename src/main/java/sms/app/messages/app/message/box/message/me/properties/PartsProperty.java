package sms.app.messages.app.message.box.message.me.properties;

import io.realm.kotlin.types.RealmList;
import sms.app.messages.app.message.box.message.base_module.realmmodels.Message;
import sms.app.messages.app.message.box.message.me.reflect.MutablePropertyAccessor;

/**
 * Accessor for Message.parts. set casts to the raw RealmList type, so element types are not checked.
 */
public final class PartsProperty extends MutablePropertyAccessor {
    public static final PartsProperty INSTANCE = new PartsProperty();

    public PartsProperty() {
        super(Message.class, "parts", "getParts()Lio/realm/kotlin/types/RealmList;");
    }

    @Override
    public void set(Object receiver, Object value) {
        ((Message) receiver).setParts((RealmList) value);
    }

    @Override
    public Object get(Object receiver) {
        return ((Message) receiver).getParts();
    }
}
