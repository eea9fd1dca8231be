/*
 * Click callback that reads the address of the first recipient of a conversation settings item and
 * passes it to ConversationInfoAdapter's call callback.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.model.ConversationInfoItem;

public final class RecipientAddressClickListener extends Lambda implements Function1 {

    public final ConversationInfoItem item;
    public final ConversationInfoAdapter presenter;

    public RecipientAddressClickListener(ConversationInfoAdapter conversationInfoAdapter, ConversationInfoItem conversationInfoItem) {
        super(1);
        this.item = conversationInfoItem;
        this.presenter = conversationInfoAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        NullChecks.checkNotNullParameter(view, "it");
        // Only recipient index 0 is used, so the item must have at least one recipient, and it
        // must be a ConversationInfoSettings for the cast to succeed.
        String address = ((Recipient) ((ConversationInfoItem.ConversationInfoSettings) this.item).getRecipients().get(0)).getAddress();
        // Empty addresses and those ActionBarHelper.isSpecialAddress flags are dropped silently:
        // the callback is not invoked and Unit is still returned.
        if (address.length() > 0 && !ActionBarHelper.isSpecialAddress(address)) {
            ConversationInfoAdapter.getCallClick(this.presenter).invoke(address);
        }
        return Unit.INSTANCE;
    }
}
