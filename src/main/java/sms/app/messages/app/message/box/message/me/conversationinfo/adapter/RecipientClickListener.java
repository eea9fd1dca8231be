/*
 * One-argument Kotlin callback that routes a click on a recipient's view to a
 * ConversationInfoAdapter callback chosen by actionType. The address goes to the call callback for
 * 0 and 3; the address and Recipient go to the message callback for 1 and 4 and to the
 * conversation info callback for 2; any other value sends the recipient's id to the add/edit
 * callback. invoke casts its argument to View and hands it to handleClick.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;

public final class RecipientClickListener extends Lambda implements Function1 {

    public final ConversationInfoAdapter presenter;
    public final Recipient recipient;
    public final int actionType;

    public RecipientClickListener(ConversationInfoAdapter conversationInfoAdapter, Recipient recipient, int n) {
        // Arity 1: the lone argument is the clicked View, which handleClick only null-checks and
        // does not read further.
        super(1);
        this.actionType = n;
        this.presenter = conversationInfoAdapter;
        this.recipient = recipient;
    }

    // actionType selects which adapter callback receives the recipient
    public final void handleClick(View view) {
        switch (this.actionType) {
            case 0:
                NullChecks.checkNotNullParameter(view, "it");
                ConversationInfoAdapter.getCallClick(this.presenter).invoke(this.recipient.getAddress());
                break;
            case 1:
                NullChecks.checkNotNullParameter(view, "it");
                // Function2 callbacks get both the address and the whole Recipient, unlike the
                // call callback, which gets the address alone.
                Function2 messageClick = ConversationInfoAdapter.getMessageClick(this.presenter);
                messageClick.invoke(recipient.getAddress(), this.recipient);
                break;
            case 2:
                NullChecks.checkNotNullParameter(view, "it");
                Function2 conversationInfoClick = ConversationInfoAdapter.getConversationInfoClick(this.presenter);
                conversationInfoClick.invoke(recipient.getAddress(), this.recipient);
                break;
            case 3:
                NullChecks.checkNotNullParameter(view, "it");
                ConversationInfoAdapter.getCallClick(this.presenter).invoke(recipient.getAddress());
                break;
            case 4:
                NullChecks.checkNotNullParameter(view, "it");
                Function2 messageClick2 = ConversationInfoAdapter.getMessageClick(this.presenter);
                messageClick2.invoke(recipient.getAddress(), this.recipient);
                break;
            default:
                NullChecks.checkNotNullParameter(view, "it");
                Function1 addEditClick = ConversationInfoAdapter.getAddEditClick(this.presenter);
                // The fallback passes getId() rather than the address, so any value outside 0 to
                // 4, including negatives, reaches add/edit.
                addEditClick.invoke(recipient.getId());
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionType) {
            case 0:
                handleClick((View) obj);
                break;
            case 1:
                handleClick((View) obj);
                break;
            case 2:
                handleClick((View) obj);
                break;
            case 3:
                handleClick((View) obj);
                break;
            case 4:
                handleClick((View) obj);
                break;
            default:
                handleClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
