/*
 * Callbacks for a ComposeActivity, selected by index, that finish a schedule or send step after
 * running a caller-supplied $attachIntentSender. Indexes 1 and 5 take the schedule result and
 * perform a fixed sequence: reset the composer, refresh the scheduled state, clear the draft,
 * toast success, mark the activity as sending, open ScheduleActivity, log the event and close the
 * activity. Indexes 2 to 4 pass a numeric result to ComposeActivity.handleResult. Every other
 * index clears the draft, sets sending and empties the selected messages.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;

public final class MessageDraftInitializer extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks this instance runs.
    public final int index;
    /**
     * Invoked first on every path of onScheduled and onResult, before any activity state is
     * changed.
     */
    public final Function0 $attachIntentSender;
    public final ComposeActivity this$0;

    public MessageDraftInitializer(Function0 function0, ComposeActivity composeActivity, int index) {
        // Arity 1: invoke receives a single argument.
        super(1);
        this.index = index;
        this.$attachIntentSender = function0;
        this.this$0 = composeActivity;
    }

    public final void onScheduled(String str) {
        // Index 1 and the default path differ only in that the default also clears the selected
        // messages and configures the Intent with IntentConfigurer.VARIANT_2 instead of VARIANT_1;
        // through invoke the default path is reached by index 5.
        switch (this.index) {
            case 1:
                {
                    // String.valueOf in invoke turns a null result into "null", so this check
                    // passes even when the result was null.
                    NullChecks.checkParameterNotNull(str, "it");
                    this.$attachIntentSender.invoke();
                    ComposeActivity.resetComposer(this.this$0);
                    ComposeActivity composeActivity = this.this$0;
                    // updateScheduledState receives the activity's current scheduled time, read
                    // before clearDraft runs.
                    composeActivity.updateScheduledState(ComposeActivity.getScheduledTime(composeActivity));
                    this.this$0.clearDraft();
                    ComposeActivity composeActivity2 = this.this$0;
                    String string = composeActivity2.getString(R.string.schedule_message_success);
                    NullChecks.checkExpressionNotNull(string, "getString(R.string.schedule_message_success)");
                    AppHelpers.showToast(composeActivity2, string);
                    ComposeActivity.setSending(this.this$0, true);
                    final IntentConfigurer intentConfigurer = IntentConfigurer.VARIANT_1;
                    // The Intent is configured before startActivity, and finish comes after the
                    // log call, so the activity closes only once the next screen has been
                    // requested.
                    Intent intent = new Intent(this.this$0, ScheduleActivity.class);
                    intentConfigurer.invoke(intent);
                    this.this$0.startActivity(intent, null);
                    AppUtilsKt.logEvent("success", "schedule", "sched", false);
                    this.this$0.finish();
                    return;
                }
            default:
                {
                    NullChecks.checkParameterNotNull(str, "it");
                    this.$attachIntentSender.invoke();
                    ComposeActivity.resetComposer(this.this$0);
                    ComposeActivity composeActivity = this.this$0;
                    composeActivity.updateScheduledState(ComposeActivity.getScheduledTime(composeActivity));
                    this.this$0.clearDraft();
                    ComposeActivity composeActivity2 = this.this$0;
                    String string = composeActivity2.getString(R.string.schedule_message_success);
                    NullChecks.checkExpressionNotNull(string, "getString(R.string.schedule_message_success)");
                    AppHelpers.showToast(composeActivity2, string);
                    ComposeActivity.setSending(this.this$0, true);
                    ComposeActivity.getSelectedMessages(this.this$0).clear();
                    final IntentConfigurer intentConfigurer = IntentConfigurer.VARIANT_2;
                    Intent intent = new Intent(this.this$0, ScheduleActivity.class);
                    intentConfigurer.invoke(intent);
                    this.this$0.startActivity(intent, null);
                    AppUtilsKt.logEvent("success", "schedule", "sched", false);
                    this.this$0.finish();
                    return;
                }
        }
    }

    /**
     * value comes from invoke's numeric argument and is used only by indexes 2 to 4.
     */
    public final void onResult(long value) {
        switch (this.index) {
            case 2:
            case 3:
            case 4:
                this.$attachIntentSender.invoke();
                ComposeActivity.handleResult(this.this$0, value);
                return;
            // Reached through invoke by any index outside 1 to 5, such as 0 or 6; value is ignored
            // on this path.
            default:
                {
                    this.$attachIntentSender.invoke();
                    this.this$0.clearDraft();
                    ComposeActivity.setSending(this.this$0, true);
                    ComposeActivity.getSelectedMessages(this.this$0).clear();
                    return;
                }
        }
    }

    @Override
    public final Unit invoke(Object invoked) {
        switch (this.index) {
            case 1:
            case 5:
                // For indexes 1 and 5 the argument is the schedule result, passed on as text.
                onScheduled(String.valueOf(invoked));
                return Unit.INSTANCE;
            default:
                // A non-Number argument fails this cast with ClassCastException; null passes the
                // cast but throws NullPointerException at longValue.
                onResult(((Number) invoked).longValue());
                return Unit.INSTANCE;
        }
    }
}
