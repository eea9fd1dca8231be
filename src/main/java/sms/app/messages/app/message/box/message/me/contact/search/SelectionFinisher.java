/*
 * Coroutine body that finishes contact selection on the activity once a thread id is known. It
 * clears the search field, dismisses the popup and hides the keyboard. It then either opens the
 * conversation for the thread with the selected chips or, when the activity was started for a
 * result, returns the chips and thread id to the caller. In both cases the activity finishes, and
 * ThreadCreator launches this on the main scope.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Intent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class SelectionFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final HashMap chips;
    public final long threadId;

    public SelectionFinisher(ContactActivity contactActivity, long threadId, HashMap chips, Continuation continuation) {
        super(2, continuation);
        this.activity = contactActivity;
        this.threadId = threadId;
        this.chips = chips;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionFinisher(this.activity, this.threadId, this.chips, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SelectionFinisher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = ContactActivity.STATE_FLAGS;
        ContactActivity contactActivity = this.activity;
        // Views are changed here, so this must run on the main thread; ThreadCreator launches it
        // on the main scope.
        contactActivity.getBinding().search.setText("");
        contactActivity.getPopupWindow().dismiss();
        MessagesEditText messagesEditText = contactActivity.getBinding().search;
        Intrinsics.checkNotNullExpressionValue(messagesEditText, "binding.search");
        CoroutineLauncher.hideKeyboard(messagesEditText);
        if (!ContactActivity.isForResult(contactActivity)) {
            // Not for result: the conversation opens with the resolved thread id, which is 0 if
            // resolution failed, plus the chips and the activity's extra, source and options.
            ActivityHelpersKt.openConversation(contactActivity, this.threadId, null, 0L, false, ContactActivity.getConversationExtra(contactActivity), true, false, "", ContactActivity.getConversationSource(contactActivity), this.chips, ContactActivity.getConversationOptions(contactActivity));
        } else {
            // Hand the selection back to the caller instead of opening a conversation
            Intent putExtra = new Intent().putExtra("chips", this.chips).putExtra("threadId", this.threadId).putExtra("isFromContact", true);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent().putExtra(ChipsK…ra(\"isFromContact\", true)");
            // Result code 123 carries the chips map, the thread id and isFromContact set to true.
            contactActivity.setResult(123, putExtra);
        }
        // Runs on both paths, after the result is set or the conversation is launched.
        contactActivity.finish();
        return Unit.INSTANCE;
    }
}
