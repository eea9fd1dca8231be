/*
 * Pushes the compose activity's current recipient and contact-name lists into the chip adapter,
 * then shows or hides the sendAsGroup view according to shouldShowSendAsGroup. RecipientsRefresher
 * launches it on the main scope after replacing those lists, so the adapter and the view reflect
 * the new selection.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class SendAsGroupUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public SendAsGroupUpdater(ComposeActivity composeActivity, Continuation completion) {
        super(2, completion);
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries the same activity into the fresh instance; the value argument is unused.
        return new SendAsGroupUpdater(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendAsGroupUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ComposeActivity composeActivity = this.activity;
        // The adapter may be null, for example before it is created; each setter is then skipped
        // on its own, and the adapter is fetched again before the second call.
        ContactChipAdapter adapter = ComposeActivity.getChipAdapter(composeActivity);
        if (adapter != null) {
            adapter.setRecipientsList(ComposeActivity.getRecipientList(composeActivity));
        }
        ContactChipAdapter adapterForNames = ComposeActivity.getChipAdapter(composeActivity);
        if (adapterForNames != null) {
            // The name list is index-aligned with the recipient list passed just above.
            adapterForNames.setContactName(ComposeActivity.getContactNameList(composeActivity));
        }
        // 0 is View.VISIBLE and 8 is View.GONE; setVisibility runs only when the state would
        // change, so a repeated call with the same outcome leaves the view untouched.
        if (ComposeActivity.shouldShowSendAsGroup(composeActivity)) {
            View view = composeActivity.getBinding().sendAsGroup;
            // Throws if the binding has no sendAsGroup view.
            Intrinsics.checkNotNullExpressionValue(view, "binding.sendAsGroup");
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }
        } else {
            View view = composeActivity.getBinding().sendAsGroup;
            Intrinsics.checkNotNullExpressionValue(view, "binding.sendAsGroup");
            if (view.getVisibility() != 8) {
                view.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
