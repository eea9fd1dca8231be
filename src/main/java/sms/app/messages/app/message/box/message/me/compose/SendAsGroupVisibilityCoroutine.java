/*
 * Coroutine body that refreshes the recipient chips and the send-as-group control. It passes the
 * activity's recipient list and contact names to the chip adapter when one exists. It then shows
 * the sendAsGroup view for a group conversation and hides it otherwise. A second run with
 * unchanged data leaves the views as they are.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.adapter.ContactChipAdapter;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class SendAsGroupVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public SendAsGroupVisibilityCoroutine(ComposeActivity composeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered on resume before any view is touched.
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.activity;
        // The adapter is fetched and null-checked before each update, so a screen with no chip
        // adapter skips both updates and still sets the group control's visibility.
        ContactChipAdapter contactChipAdapter2 = ComposeActivity.getContactChipAdapter(composeActivity);
        if (contactChipAdapter2 != null) {
            contactChipAdapter2.setRecipientsList(ComposeActivity.getRecipients(composeActivity));
        }
        ContactChipAdapter contactChipAdapter3 = ComposeActivity.getContactChipAdapter(composeActivity);
        if (contactChipAdapter3 != null) {
            contactChipAdapter3.setContactName(ComposeActivity.getContactNames(composeActivity));
        }
        // Visibility 0 is VISIBLE and 8 is GONE; GONE also gives up the layout space. Each branch
        // writes only when the current value differs, which avoids a redundant setVisibility call.
        if (ComposeActivity.isGroup(composeActivity)) {
            View view = composeActivity.getBinding().sendAsGroup;
            Intrinsics.checkNotNullExpressionValue(view, "binding.sendAsGroup");
            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }
        } else {
            View view2 = composeActivity.getBinding().sendAsGroup;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.sendAsGroup");
            if (view2.getVisibility() != 8) {
                view2.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendAsGroupVisibilityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((SendAsGroupVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
