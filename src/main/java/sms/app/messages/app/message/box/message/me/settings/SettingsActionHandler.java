/*
 * One Function1 class serves many settings callbacks, and kind picks the action. invoke sends
 * kinds 0, 1, 8, 9 and 10 to handleChoice with an Int, and kinds 2 to 7 to handleSwitch with a
 * Boolean. Kind 11 stores the signature text, and any other kind launches a main-scope coroutine
 * that returns Unit. Each branch writes preferences, refreshes a row, opens a dialog or starts a
 * screen on the captured activity, and several also log an analytics event.
 */
package sms.app.messages.app.message.box.message.me.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer;
import sms.app.messages.app.message.box.message.me.uihelpers.FieldDialog;
import sms.app.messages.app.message.box.message.me.events.RefreshEvent;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.ratedialog.ExitDialogPrefs;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetActivity;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;

public final class SettingsActionHandler extends Lambda implements Function1 {   
    public final SettingsActivity activity;
    /**
     * The same number selects a branch in both handler methods, but invoke decides which one it
     * reaches, e.g. 7 falls into handleSwitch's default widget branch and 10 into handleChoice's
     * text-size branch.
     */
    public final int kind;

    public SettingsActionHandler(SettingsActivity settingsActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = settingsActivity;
    }

    public final void handleSwitch(boolean z) {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 2:
                // Toggles the stored flag, which defaults to false when unset: a stored false
                // becomes true, the row shows true, and the event logs "enable".
                boolean zBooleanValue = settingsActivity.preferences().getBoolean("message_delivery_confirmations", false);
                AppPreference preferences = settingsActivity.preferences();
                boolean z2 = !zBooleanValue;
                preferences.putBoolean("message_delivery_confirmations", z2);
                settingsActivity.getBinding().delivery.setWidget(z2);
                AppUtilsKt.logEvent("gen_delivery_confirmation", zBooleanValue ? "disable" : "enable", "sett", false);
                return;            
            case 3:
                int i2 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.showAutoDeleteDialog();
                return;            
            case 4:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.showSendDelayDialog();
                return;            
            case 5:
                IntentConfigurer configurer = IntentConfigurer.SWIPE_SETTINGS_INTENT;
                Intent intent = new Intent(settingsActivity, SwipeSettingsActivity.class);
                configurer.invoke(intent);
                settingsActivity.startActivity(intent,  null);
                return;            
            case 6:
                int i4 = SettingsActivity.DEFAULT_FLAG;
                FieldDialog signatureDialog = settingsActivity.getSignatureDialog();
                String string = settingsActivity.preferences().getString("signature");
                // Throws NullPointerException when no signature string is stored, before the
                // dialog gets any text or is shown.
                Intrinsics.checkNotNull(string);
                signatureDialog.setFieldText(string);
                signatureDialog.show();
                return;            
            default:
                // Reached by kind 7 from invoke; opens the widget screen with the intent set up by
                // WIDGET_INTENT.
                IntentConfigurer configurer1 = IntentConfigurer.WIDGET_INTENT;
                Intent intent1 = new Intent(settingsActivity, WidgetActivity.class);
                configurer1.invoke(intent1);
                settingsActivity.startActivity(intent1,  null);
                return;
        }
    }

    public final void handleChoice(int i) {
        int i2 = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i2) {
            case 0:
                    // AppPreference.putInt takes the value first and the key second, as every
                    // putInt call in this class does.
                    settingsActivity.preferences().putInt(i, "autoDelete");
                    settingsActivity.updateAutoDeleteSummary();
                    return;                
            case 1:
                    // The chosen value and the activity go to AutoDeleteLambdaKt.autoDeleteLambda
                    // inside a coroutine launched on the main scope.
                    CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, (scope, continuation) -> AutoDeleteLambdaKt.autoDeleteLambda(settingsActivity, i, settingsActivity, continuation), 3);
                    return;                
            case 8:
                    settingsActivity.preferences().putInt(i, "mmsSize");
                    // Maps the stored value to an event suffix: -1 gives "auto", 0 gives
                    // "no_compress", and any other value gives its number, e.g. 300 logs
                    // "gen_auto_compress_mms_300".
                    String string = i != -1 ? i != 0 ? String.valueOf(i) : "no_compress" : "auto";
                    AppUtilsKt.logEvent("gen_auto_compress_mms_" + string, "click", "sett", false);
                    settingsActivity.updateMmsSizeSummary();
                    return;                
            case 9:
                // Delay in seconds for the analytics event
                int intValue2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? 0 : 10 : 5 : 3 : 0;
                // Choice indices 0 to 3 map to 0, 3, 5 and 10 seconds, and any other index maps to
                // 0; e.g. index 2 logs "gen_delay_sending_5".
                AppUtilsKt.logEvent("gen_delay_sending_" + intValue2, "click", "sett", false);
                // Index 0 sets the delay straight to 0, while any other index goes to
                // applySendDelay as the raw index, not as the seconds value.
                if (i != 0) {
                    SettingsActivity.applySendDelay(settingsActivity, i);
                    return;
                } else {
                    int i5 = SettingsActivity.DEFAULT_FLAG;
                    settingsActivity.setSendDelay(0);
                    return;
                }                
            default:
                // Indices 0 to 3 are named small, normal, large and ex_large; any other index logs
                // as normal but is still stored as given.
                String str = "normal";
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            str = "large";
                        } else if (i == 3) {
                            str = "ex_large";
                        }
                    }
                } else {
                    str = "small";
                }
                AppUtilsKt.logEvent("font_size_" + str, "click", "sett", false);
                settingsActivity.preferences().putInt(i, "textSize");
                // Reads back the value just stored, with 1 as the default, and saves it for
                // ExitDialogPrefs.
                new ExitDialogPrefs(settingsActivity).saveExitTextSize(settingsActivity.preferences().getInt(1, "textSize"));
                settingsActivity.updateTextSizeSummary();
                // Posts a RefreshEvent on the default EventBus so that subscribers learn of the
                // new size before this screen restarts.
                EventBus.getDefault().post(new RefreshEvent());
                // Restart the screen so the new text size is applied
                settingsActivity.finish();
                // Zero transition animations on both sides make the finish-and-relaunch with the
                // same intent look like an in-place refresh.
                settingsActivity.overridePendingTransition(0, 0);
                settingsActivity.startActivity(settingsActivity.getIntent());
                settingsActivity.overridePendingTransition(0, 0);
                return;            
        }        
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
            case 8:
            case 9:
            case 10:
                // The argument must be a Number for these kinds, otherwise the cast throws
                // ClassCastException.
                handleChoice(((Number) obj).intValue());
                return Unit.INSTANCE;                
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                handleSwitch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;                
            
            case 11:
                String str = (String) obj;
                settingsActivity.preferences().putString("signature", str);
                PreferenceView settingsPreferenceView = settingsActivity.getBinding().signature;
                // An empty signature is still stored, but the row shows the default summary string
                // instead of blank text.
                if (!(str.length() > 0)) {
                    str = null;
                }
                if (str == null) {
                    str = settingsActivity.getResources().getString(R.string.settings_signature_summary);
                }
                settingsPreferenceView.setSummary(str);
                return Unit.INSTANCE;                
            default:
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, (scope, continuation) -> Unit.INSTANCE, 3); // ConversationChangedLambda is missing; no kind above 11 is built
                return Unit.INSTANCE;                
        }        
    }
}
