/*
 * One-argument Kotlin callback that, given the clicked View, runs a no-argument callback from
 * ConversationInfoAdapter picked by actionType. 0 runs the message single-click callback, 1 the
 * notification callback, and every other value the delete callback; invoke forwards to handleClick
 * and returns Unit.INSTANCE.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;

public final class ActionClickListener extends Lambda implements Function1 {

    public final ConversationInfoAdapter presenter;
    public final int actionType;

    public ActionClickListener(ConversationInfoAdapter conversationInfoAdapter, int n) {
        // Arity 1 matches Function1: the single argument is the clicked View.
        super(1);
        this.actionType = n;
        this.presenter = conversationInfoAdapter;
    }

    // actionType selects which adapter callback is triggered
    public final void handleClick(View view) {
        switch (this.actionType) {
            case 0:
                NullChecks.checkNotNullParameter(view, "it");
                ConversationInfoAdapter.getMessageSingleClick(this.presenter).invoke();
                break;
            case 1:
                NullChecks.checkNotNullParameter(view, "it");
                ConversationInfoAdapter.getNotificationClick(this.presenter).invoke();
                break;
            default:
                NullChecks.checkNotNullParameter(view, "it");
                ConversationInfoAdapter.getDeleteClick(this.presenter).invoke();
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
            default:
                handleClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }

}
