/*
 * Click callback for a media thumbnail in the conversation info list that passes the media item's
 * id to ConversationInfoAdapter's thumbnail callback.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem;

public final class MediaClickListener extends Lambda implements Function1 {

    public final ConversationInfoAdapter presenter;
    public final ConversationInfoItem item;

    public MediaClickListener(ConversationInfoAdapter conversationInfoAdapter, ConversationInfoItem conversationInfoItem) {
        super(1);
        this.presenter = conversationInfoAdapter;
        this.item = conversationInfoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        NullChecks.checkNotNullParameter(view, "it");
        Function1 thumbnailClick = ConversationInfoAdapter.getThumbnailClick(presenter);

        // The item must be a ConversationInfoMedia, else the cast throws ClassCastException;
        // getValue() supplies the object whose id is reported, so the callback receives an id
        // rather than the item.
        thumbnailClick.invoke(((ConversationInfoItem.ConversationInfoMedia) this.item).getValue().getId());

        return Unit.INSTANCE;
    }
}
