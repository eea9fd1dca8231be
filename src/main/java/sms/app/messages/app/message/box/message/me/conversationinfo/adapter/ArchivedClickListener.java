/*
 * Click callback that reports the archived flag of a conversation settings item to
 * ConversationInfoAdapter's archive callback.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem;

public final class ArchivedClickListener extends Lambda implements Function1 {

    public final ConversationInfoAdapter presenter;
    public final ConversationInfoItem item;

    public ArchivedClickListener(ConversationInfoAdapter conversationInfoAdapter, ConversationInfoItem conversationInfoItem) {
        super(1);
        this.presenter = conversationInfoAdapter;
        this.item = conversationInfoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        NullChecks.checkNotNullParameter(view, "it");
        // The item must be a ConversationInfoSettings; any other ConversationInfoItem subtype
        // throws ClassCastException here. The current archived value is passed as read from the
        // item, leaving any change to the callback.
        ConversationInfoAdapter.getArchiveClick(this.presenter).invoke(((ConversationInfoItem.ConversationInfoSettings) this.item).getArchived());
        return Unit.INSTANCE;
    }
}
