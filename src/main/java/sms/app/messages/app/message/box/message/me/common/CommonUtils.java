package sms.app.messages.app.message.box.message.me.common;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sms.app.messages.app.message.box.message.me.feedback5.ApiService;
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.AddFeedback;

// Null and lateinit checks, handed on to Kotlin's Intrinsics.
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Posts the rating feedback to apiUrl + endpoint with token as its Authorization. A refused
     * token (HTTP 401) runs onUnauthorized, which asks for a new token; any other reply or a failed
     * call dismisses the rating dialog and runs onDone. retry is the callers' own flag: it travels
     * unchanged in their handlers and is not read here.
     */
    public static void submitFeedback(Activity activity, JsonObject feedback, String token, String apiUrl,
            String endpoint, Dialog dialog, boolean retry, Function0<?> onUnauthorized, Function0<?> onDone) {
        ApiService.create(apiUrl).postFeedback(token, endpoint, feedback).enqueue(new Callback<AddFeedback>() {
            @Override
            public void onResponse(Call<AddFeedback> call, Response<AddFeedback> response) {
                if (response.code() == 401) {
                    onUnauthorized.invoke();
                    return;
                }
                finish();
            }

            @Override
            public void onFailure(Call<AddFeedback> call, Throwable t) {
                finish();
            }

            private void finish() {
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                onDone.invoke();
            }
        });
    }
}
