/*
 * Handles the result of the feedback request by updating the "showRateUsDialog" flag in the
 * "ExitDialog" preferences and closing the dialog. A successful response shows a success toast,
 * sets the flag to true, runs onDone unless skipCallback is set, and then dismisses. A 401 clears
 * the flag and runs onUnauthorized without dismissing. Any other status is wrapped in an
 * HttpException and passed to onFailure, which shows a failure toast, clears the flag, dismisses,
 * and then runs onDone unless skipCallback is set.
 */
package sms.app.messages.app.message.box.message.me.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Call;

public final class FeedbackCallback implements Callback {
    public final Activity activity;
    public final Function0 onDone;
    public final Function0 onUnauthorized;
    /**
     * When true, neither the success path nor the failure path runs onDone, but the dialog is
     * still dismissed either way.
     */
    public final boolean skipCallback;
    public final Dialog dialog;

    public FeedbackCallback(
            MessageBaseActivity activity,
            boolean skipCallback,
            Function0 onDone,
            Dialog exitDialog,
            Function0 onUnauthorized
    ) {
        this.activity = activity;
        this.skipCallback = skipCallback;
        this.onDone = onDone;
        this.dialog = exitDialog;
        this.onUnauthorized = onUnauthorized;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        NullChecks.checkParameterNotNull(call, "call");
        NullChecks.checkParameterNotNull(response, "response");
        Activity activity = this.activity;
        if (response.isSuccessful()) {
            Toast.makeText(activity, activity.getString(R.string.feedback_added), 0).show();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ExitDialog", 0);
            NullChecks.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putBoolean("showRateUsDialog", true).apply();
            if (!skipCallback) {
                this.onDone.invoke();
            }
            // Here dismissal comes after onDone, while the failure path dismisses first and calls
            // onDone last.
            this.dialog.dismiss();
        } else if (response.code() == 401) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ExitDialog", 0);
            NullChecks.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putBoolean("showRateUsDialog", false).apply();
            this.onUnauthorized.invoke();
        } else {
            // This reuses the single failure path; a 401 never gets here because the branch above
            // handles it.
            onFailure(call, new HttpException(response));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        NullChecks.checkParameterNotNull(call, "call");
        NullChecks.checkParameterNotNull(throwable, "t");
        Activity activity = this.activity;
        if (throwable instanceof HttpException) {
            // onResponse never forwards a 401, so this branch runs only when another caller passes
            // one in; unlike that branch, it leaves the flag unchanged and does not dismiss.
            if (((HttpException) throwable).code() == 401) {
                this.onUnauthorized.invoke();
                return;
            }
            Toast.makeText(activity, activity.getString(R.string.feedback_failed_to_add), 0).show();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ExitDialog", 0);
            NullChecks.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putBoolean("showRateUsDialog", false).apply();
            this.dialog.dismiss();
            if (skipCallback) return;
        } else {
            // Network errors and other non-HTTP exceptions get the same treatment as a non-401
            // HTTP error.
            Toast.makeText(activity, activity.getString(R.string.feedback_failed_to_add), 0).show();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ExitDialog", 0);
            NullChecks.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putBoolean("showRateUsDialog", false).apply();
            this.dialog.dismiss();
            if (skipCallback) return;
        }

        // This is the shared tail of both failure branches, and each of them returns early when
        // skipCallback is set.
        this.onDone.invoke();
    }
}
