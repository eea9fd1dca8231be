package sms.app.messages.app.message.box.message.me.adapters;

import java.util.List;

/** What shows a list of items (an adapter) and takes a new list of them. */
public interface ItemsReceiver {
    void submitItems(List items);
}
