/*
 * Click callback that sends a conversation settings item's name to ConversationInfoAdapter's group
 * name callback.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem;

public final class NameClickListener extends Lambda implements Function1 {

    public final ConversationInfoAdapter presenter;
    public final ConversationInfoItem item;

    public NameClickListener(ConversationInfoAdapter conversationInfoAdapter, ConversationInfoItem conversationInfoItem) {
        super(1);
        this.presenter = conversationInfoAdapter;
        this.item = conversationInfoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        NullChecks.checkNotNullParameter(view, "it");
        // Casting to ConversationInfoSettings is a precondition; other item types throw
        // ClassCastException. The name is read at click time from the item held since
        // construction, so later changes to that same object are seen.
        ConversationInfoAdapter.getGroupNameClick(this.presenter).invoke(((ConversationInfoItem.ConversationInfoSettings) this.item).getName());
        return Unit.INSTANCE;
    }

}
