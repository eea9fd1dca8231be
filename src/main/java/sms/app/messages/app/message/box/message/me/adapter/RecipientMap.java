/*
 * Caches recipients keyed by address string and fills misses lazily from the adapter's current
 * conversation. A lookup returns a cached recipient only when its address is non-blank. Otherwise
 * it scans the conversation's recipients using the adapter's phone-number comparison, stores the
 * match or null under the key, and returns that. The overridden accessors reject keys and values
 * of the wrong type up front instead of querying the map.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import java.util.HashMap;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class RecipientMap extends HashMap {
    public final MessageListAdapter adapter;

    public RecipientMap(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Null passes this guard, so once a key has been cached with a null result,
        // containsValue(null) is true.
        if (obj != null && !(obj instanceof Recipient)) {
            return false;
        }
        return super.containsValue((Recipient) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        String key = (String) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        Recipient recipient = (Recipient) super.get(key);
        if (recipient != null) {
            String address = recipient.getAddress();
            boolean hasAddress = address != null && !StringUtils.isBlank(address);
            // A recipient with a null or blank address counts as a miss and is looked up again.
            if (hasAddress) {
                return (Recipient) super.get(key);
            }
        }
        // Look up and cache the conversation recipient whose address matches the key
        Object found = null;
        Conversation conversation = MessageListAdapter.getConversation(this.adapter);
        if (conversation != null) {
            Iterable recipients = conversation.getRecipients();
            if (recipients != null) {
                for (Object next : recipients) {
                    if (MessageListAdapter.getPhoneNumberUtils(this.adapter).isSameNumber(((Recipient) next).getAddress(), key)) {
                        found = next;
                        break;
                    }
                }
            }
        }
        // The result is cached even when it is null, but a null entry fails the check above, so a
        // later get for the same key rescans the conversation. Example: a key such as "5551234"
        // that matches no recipient stores null and returns null on every call.
        put(key, found);
        return (Recipient) super.get(key);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        return (Recipient) super.getOrDefault((String) obj, (Recipient) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (Recipient) super.remove((String) obj);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (obj2 != null && !(obj2 instanceof Recipient)) {
            return false;
        }
        return super.remove((String) obj, (Recipient) obj2);
    }
}
