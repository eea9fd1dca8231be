package sms.app.messages.app.message.box.message.me.loaders;

import java.util.Collection;

import sms.app.messages.app.message.box.message.me.names.FqName;
import sms.app.messages.app.message.box.message.me.names.ItemId;
import sms.app.messages.app.message.box.message.me.names.ItemKey;
import sms.app.messages.app.message.box.message.me.types.ClassTypeRef;

public interface ItemRepository {
    ClassTypeRef describe(ItemId itemId);

    /**
     * Returns a raw Collection, so callers must cast the elements themselves.
     */
    Collection findAll(FqName fqName);

    /**
     * The scope is given as an FqName, while the visibility is an ItemKey.
     */
    boolean canAccess(FqName staticScope, ItemKey visibility);
}
