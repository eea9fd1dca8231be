// The default kind of ListMergeCallback: no caller builds it, and MessageListHolder is missing (it reads like a
// library helper). Kept out of the build, see the README.
package sms.app.messages.app.message.box.message.adlist.callback;

import java.util.Collection;
import java.util.List;

import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.lambdas.MessageListHolder;

final class ListMergeCallbackLibraryKinds {
    static Object invoke(Object value) {
        MessageListHolder holder = (MessageListHolder) value;
        List items = holder.getItems();
        Collection itemCollection = (Collection) items;
        return CollectionUtils.concat((Iterable) MessageListHolder.transformItems(holder, items), itemCollection);
    }
}
