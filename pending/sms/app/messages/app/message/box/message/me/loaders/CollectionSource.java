package sms.app.messages.app.message.box.message.me.loaders;

import java.util.Collection;

import sms.app.messages.app.message.box.message.me.names.ItemKey;
import sms.app.messages.app.message.box.message.me.targets.LoadTarget;
import sms.app.messages.app.message.box.message.me.types.ClassTypeRef;

/**
 * Every lookup here returns a raw Collection; the element types are not fixed by this interface.
 */
public interface CollectionSource {
    Collection getByDetails(ClassTypeRef typeRef);

    Collection getItemsFor(LoadTarget target);

    Collection getPending(LoadTarget target);

    Collection filterItems(ItemKey visibility, LoadTarget requested);
}
