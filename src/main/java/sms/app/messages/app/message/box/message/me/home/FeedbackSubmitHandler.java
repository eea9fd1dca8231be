/*
 * Callback run with the review text, the rating and the open dialog when a rating is submitted
 * from the home screen. It writes both values into the captured feedback JsonObject and then reads
 * a stored token from the activity's backup repository. With a token it posts the feedback through
 * CommonUtils.submitFeedback, and without one it calls HomeActivity.sendDeviceInfo and hands the
 * remaining work to a RatingSubmitHandler.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.common.CommonUtils;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.rewardads.FeedbackSentHandler;

public final class FeedbackSubmitHandler extends Lambda implements Function3 {
   /**
    * Changed in place by invoke and then passed on to the submit handlers, so they send the rating
    * and review added here.
    */
   public final JsonObject feedback;
   public final HomeActivity activity;
   public final boolean retry;

   public FeedbackSubmitHandler(JsonObject feedback, HomeActivity activity, boolean retry) {
      super(3);
      this.feedback = feedback;
      this.activity = activity;
      this.retry = retry;
   }

   @Override
   public final Object invoke(Object ratingInputValue, Object ratingValue, Object dialogValue) {
      String ratingInput = (String)ratingInputValue;
      String rating = (String)ratingValue;
      Dialog dialog = (Dialog)dialogValue;
      CommonUtils.checkNotNullParameter(ratingInput, "ratingInput");
      CommonUtils.checkNotNullParameter(rating, "rating");
      CommonUtils.checkNotNullParameter(dialog, "dialog");
      // Gson's addProperty replaces an existing key, so a second submission overwrites the earlier
      // rating and review instead of adding another pair.
      this.feedback.addProperty("rating", rating);
      this.feedback.addProperty("review", ratingInput);
      String storedToken = this.activity.getBackupRepository().getString("feedback_token");
      String token = storedToken;
      // A missing token counts as empty, so the length check below never sees null.
      if (storedToken == null) {
         token = "";
      }

      // With a stored token the feedback goes out directly; otherwise a token is requested first
      if (token.length() > 0) {
         String apiUrl = ApiConfig.getApiUrl();
         String endpoint = ApiConfig.getRatingUrlEndpoint();
         HomeActivity activity = this.activity;
         JsonObject feedback = this.feedback;
         boolean retry = this.retry;
         CommonUtils.submitFeedback(activity, feedback, token, apiUrl, endpoint, dialog, retry, new FeedbackSentHandler(activity, feedback, dialog, retry), new HomeAction(activity, 16));
      } else {
         HomeActivity activity = this.activity;
         // Kind 1 selects the default branch of RatingSubmitHandler, which posts this same
         // feedback and dialog once it receives a non-empty token and does nothing for an empty
         // one.
         HomeActivity.sendDeviceInfo(activity, new RatingSubmitHandler(activity, this.feedback, dialog, this.retry, 1));
      }

      return Unit.INSTANCE;
   }
}
