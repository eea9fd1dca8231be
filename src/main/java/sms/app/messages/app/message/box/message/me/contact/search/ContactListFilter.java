/*
 * Provides one Function1 that, by mode, either collects conversations into a list or tests
 * membership against it. Mode 0 appends each received list of conversations to list. Any other
 * mode returns whether a conversation's ID equals the ID of any conversation already in list, so
 * two instances sharing one list can fill it and query it.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.jvm.internal.Lambda;

public final class ContactListFilter extends Lambda implements Function1 {
    public final int mode;
    public final ArrayList list;

    public ContactListFilter(int mode, ArrayList list) {
        super(1);
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = this.list;
        switch (mode) {
            // Appends in arrival order and keeps duplicates; a null argument fails the Kotlin null
            // check.
            case 0: {
                List<Conversation> conversations = (List) obj;
                Intrinsics.checkNotNullParameter(conversations, "it");
                list.addAll(conversations);
                return Unit.INSTANCE;
            }
            default: {
                Conversation conversation = (Conversation) obj;
                Intrinsics.checkNotNullParameter(conversation, "it");
                // The ID list is rebuilt on every call, so each test costs time linear in the list
                // size; an empty list always gives false.
                ArrayList arrayList = new ArrayList(CollectionUtils2.capacityFor(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(((Conversation) it.next()).getId()));
                }
                return Boolean.valueOf(arrayList.contains(conversation.getId()));
            }
        }
    }
}
