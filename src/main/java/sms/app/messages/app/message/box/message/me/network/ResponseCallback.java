package sms.app.messages.app.message.box.message.me.network;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.GetUserToken;

/**
 * Reply handler of the device registration call (FeedbackApi.fetchUserToken): a successful reply's
 * token goes to onToken; a failed call or an empty reply is dropped. kind is the call site's branch
 * number (3 for the token registration).
 */
public final class ResponseCallback implements Callback<GetUserToken> {
    private final Function1<? super String, ?> onToken;
    public final int kind;

    public ResponseCallback(Function1<? super String, ?> onToken, int kind) {
        this.onToken = onToken;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<GetUserToken> call, Response<GetUserToken> response) {
        GetUserToken body = response.body();
        if (response.isSuccessful() && body != null) {
            onToken.invoke(body.getToken());
        }
    }

    @Override
    public void onFailure(Call<GetUserToken> call, Throwable t) {
    }
}
