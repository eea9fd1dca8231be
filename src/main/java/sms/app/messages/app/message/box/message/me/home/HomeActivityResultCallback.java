/*
 * Handles results from activities started by HomeActivity, with the action code choosing one of
 * three handlers. Code 0 decides whether the value stored under "sendDelay" is kept or reset to 0,
 * depending on whether exact alarms can be scheduled. Code 1 treats an OK result as a successful
 * set-as-default: it hides the trouble hint, starts sync progress, unsubscribes from a Firebase
 * topic, logs events and shows an interstitial; any other result logs a cancel and shows the hint.
 * Every other code ignores the result and opens a conversation from a notification.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.app.AlarmManager;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultCallback;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.actions.ScreenRouter;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.analytics.CallbackAdapter;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final HomeActivity activity;

    public HomeActivityResultCallback(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = action;
        HomeActivity homeActivity = activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                boolean canSchedule = false;
                // canScheduleExactAlarms exists only from API 31, and -1 is Activity.RESULT_OK; an
                // older platform, a non-OK result or a missing AlarmManager all fall through to
                // the reset below.
                if (Build.VERSION.SDK_INT >= 31 && activityResult.getResultCode() == -1) {
                    AlarmManager alarmManager = ContextCompat.getSystemService(homeActivity, AlarmManager.class);
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        canSchedule = true;
                    }
                    if (canSchedule) {
                        // When exact alarms are allowed, the stored delay is written back as read
                        // rather than being reset.
                        int sendDelay = homeActivity.getBackupRepository().getInt("sendDelay");
                        homeActivity.getBackupRepository().putInt(sendDelay, "sendDelay");
                        return;
                    }
                }
                // Reached whenever the branch above did not return, for example on API 30, or on
                // API 33 with a cancelled result, so "sendDelay" becomes 0.
                homeActivity.getBackupRepository().putInt(0, "sendDelay");
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = HomeActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // An OK result is logged as set_as_default_success, and anything else as
                // set_as_default_cancel.
                if (activityResult2.getResultCode() == -1) {
                    View troubleView = homeActivity.getBinding().main.tvHavingTrouble;
                    Intrinsics.checkNotNullExpressionValue(troubleView, "binding.main.tvHavingTrouble");
                    if (troubleView.getVisibility() != 8) {
                        troubleView.setVisibility(8);
                    }
                    // The trouble hint is hidden before sync progress appears, so the two are not
                    // shown together.
                    homeActivity.showSyncProgress();
                    ScreenRouter screenRouter = ScreenRouter.TOPIC_CALLBACK;
                    int state = FirebaseManager.DEFAULT_STATE;
                    AdsInitializer.INSTANCE.ensureInitialized();
                    // The SDK is initialised before FirebaseMessaging.getInstance is called; the
                    // two CallbackAdapter instances, with codes 1 and 8, report completion and
                    // failure of the unsubscribe to the TOPIC_CALLBACK router.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("set_as_default_cancel").addOnCompleteListener(new CallbackAdapter(1, screenRouter)).addOnFailureListener(new CallbackAdapter(8, screenRouter));
                    AppUtilsKt.logEvent("set_as_default_success", "click", "home", false);
                    AppUtilsKt.logUserEvent("set_as_default_success", "home");
                    // The two HomeAction objects (codes 3 and 4) are handed to showInterstitial as
                    // the Function0 callbacks through which the activity continues after the ad
                    // flow.
                    AdHelperKt.showInterstitial(homeActivity, AppHelpers.getScreenName(homeActivity), homeActivity.getString(R.string.ADLIB_CONST_APP), false, false, true, false, true, (Function0) new HomeAction(homeActivity, 3), (Function0) new HomeAction(homeActivity, 4));
                } else {
                    AppUtilsKt.logUserEvent("set_as_default_cancel", "home");
                    AppUtilsKt.logEvent("set_as_default_cancel", "click", "home", false);
                    // On a cancelled or failed request the having-trouble hint is made visible,
                    // and it is set only if it is not already shown.
                    View troubleView2 = homeActivity.getBinding().main.tvHavingTrouble;
                    Intrinsics.checkNotNullExpressionValue(troubleView2, "binding.main.tvHavingTrouble");
                    if (troubleView2.getVisibility() != 0) {
                        troubleView2.setVisibility(0);
                    }
                }
                return;
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                // The ActivityResult is cast but not read; only the activity's static helper
                // decides what opens.
                HomeActivity.openConversationFromNotification(homeActivity);
                return;
        }
    }
}
