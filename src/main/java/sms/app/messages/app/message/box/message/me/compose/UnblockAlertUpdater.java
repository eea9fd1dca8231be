/*
 * Shows or hides the compose screen's unblock alert card from a blocked flag, then refreshes the
 * current thread. When the flag is set, the alert text is filled from a string resource formatted
 * with the conversation title before the card is made visible. The refresh runs in both branches,
 * after the alert state has been applied.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class UnblockAlertUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured when the coroutine is built; create copies it unchanged.
     */
    public final boolean blocked;
    public final ComposeActivity activity;

    public UnblockAlertUpdater(boolean blocked, ComposeActivity composeActivity, Continuation completion) {
        super(2, completion);
        this.blocked = blocked;
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Preserves both the flag and the activity in the fresh instance; the value argument is
        // unused.
        return new UnblockAlertUpdater(this.blocked, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UnblockAlertUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        boolean blocked = this.blocked;
        ComposeActivity composeActivity = this.activity;
        if (blocked) {
            String title = ComposeActivity.getConversationTitle(composeActivity);
            int i = ComposeActivity.requestCode;
            // getString substitutes the title into the resource's format argument, so the message
            // names the current conversation.
            composeActivity.getBinding().tvUnblockAlert.setText(composeActivity.getString(R.string.to_move_this_conversation_out_of_blocking, title));
            View view = composeActivity.getBinding().cvUnblockAlert;
            Intrinsics.checkNotNullExpressionValue(view, "binding.cvUnblockAlert");
            // 0 is View.VISIBLE; the call is skipped when the card is already visible.
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }
        } else {
            View view = composeActivity.getBinding().cvUnblockAlert;
            int i = ComposeActivity.requestCode;
            Intrinsics.checkNotNullExpressionValue(view, "binding.cvUnblockAlert");
            // 8 is View.GONE; hiding removes the card from layout, and nothing happens if it is
            // already gone.
            if (view.getVisibility() != 8) {
                view.setVisibility(8);
            }
        }
        // Runs whichever branch was taken, using the activity's current thread id.
        ComposeActivity.refreshThread(composeActivity, ComposeActivity.getThreadId(composeActivity), false, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
