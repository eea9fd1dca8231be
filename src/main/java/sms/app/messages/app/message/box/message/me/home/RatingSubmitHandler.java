/*
 * One-argument callback that takes a token and, when it is non-empty, posts the captured feedback
 * with it through CommonUtils.submitFeedback. The kind picks one of two branches that differ only
 * in the DialogActions constant and the HomeAction code they pass. invoke casts its argument to
 * String, runs onRatingEntered and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class RatingSubmitHandler extends Lambda implements Function1 {
   /**
    * 0 uses NoOpAction19 with HomeAction code 15, and any other value uses NoOpAction20 with code
    * 17; FeedbackSubmitHandler builds this with 1.
    */
   public final int kind;
   public final HomeActivity activity;
   public final JsonObject feedback;
   public final Dialog dialog;
   public final boolean retry;

   public RatingSubmitHandler(HomeActivity activity, JsonObject feedback, Dialog dialog, boolean retry, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
      this.feedback = feedback;
      this.dialog = dialog;
      this.retry = retry;
   }

   public final void onRatingEntered(String token) {
      String apiUrl;
      String endpoint;
      boolean empty;
      HomeActivity activity;
      switch (this.kind) {
         case 0:
            CommonUtils.checkNotNullParameter(token, "it");
            empty = true;
            // An empty token ends the call quietly: nothing is sent and the dialog is not touched.
            if (token.length() > 0) {
               empty = false;
            }

            if (empty) {
               return;
            }

            apiUrl = ApiConfig.getApiUrl();
            endpoint = ApiConfig.getRatingUrlEndpoint();
            activity = this.activity;
            // The dialog and retry flag captured at construction go out with the request, together
            // with the token just received.
            CommonUtils.submitFeedback(activity, this.feedback, token, apiUrl, endpoint, this.dialog, this.retry, DialogActions.NoOpAction19, new HomeAction(activity, 15));
            return;
         default:
            CommonUtils.checkNotNullParameter(token, "it");
            empty = true;
            if (token.length() > 0) {
               empty = false;
            }

            if (empty) {
               return;
            }

            apiUrl = ApiConfig.getApiUrl();
            endpoint = ApiConfig.getRatingUrlEndpoint();
            activity = this.activity;
            CommonUtils.submitFeedback(activity, this.feedback, token, apiUrl, endpoint, this.dialog, this.retry, DialogActions.NoOpAction20, new HomeAction(activity, 17));
      }
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            this.onRatingEntered((String)value);
            return Unit.INSTANCE;
         default:
            this.onRatingEntered((String)value);
            return Unit.INSTANCE;
      }
   }
}
