/*
 * Holds one of two one-argument callbacks, chosen by which constructor built the object and
 * recorded in kind. Kind 0 comes from an ImagePreviewAdapter and a row index: on a click it hands
 * that index to the adapter's remove listener. Kind 1 comes from a NotificationSettingsActivity
 * and a button slot (1 to 3): it receives the chosen action number, refuses a non-zero action that
 * another slot already holds, and otherwise stores it under that slot's preference key. In both
 * kind-1 outcomes it logs a click event and then asks the activity to refresh its action
 * summaries.
 */
package sms.app.messages.app.message.box.message.me.feedback2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.clicks.ActionDialog;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;

// kind 0 removes a preview image; kind 1 stores the chosen notification action for button "position".
public final class ActionSelectHandler extends Lambda implements Function1 {
    /**
     * 0 for the image-remove callback, 1 for the notification-action callback; invoke switches on
     * it, and any value other than 0 takes the kind-1 path.
     */
    public final int kind;
    /**
     * Either the ImagePreviewAdapter or the NotificationSettingsActivity, cast back in invoke
     * according to kind.
     */
    public final Object target;
    /**
     * For kind 0 the preview row index passed to the remove listener; for kind 1 the button slot
     * 1, 2 or 3, which picks the preference key and the "b1_"/"b2_"/"b3_" event prefix.
     */
    public final int position;

    /**
     * Builds the kind-1 callback; the slot comes first here, while the kind-0 constructor takes
     * the adapter first.
     */
    public ActionSelectHandler(int i, NotificationSettingsActivity notificationSettingsActivity) {
        super(1);
        this.kind = 1;
        this.position = i;
        this.target = notificationSettingsActivity;
    }

    /**
     * Always returns Unit; all of the work is done through side effects on the target.
     */
    @Override
    public final Object invoke(Object obj) {
        String str;
        int i = this.kind;
        int i2 = this.position;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // For kind 0 the argument is the clicked View; it is only checked for null, and
                // the stored index, not the view, is passed on.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ImagePreviewAdapter) obj2).getOnRemoveListener().invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            default:
                // For kind 1 the argument is the chosen action number, which must be a Number or
                // the cast fails.
                int intValue = ((Number) obj).intValue();
                // The name is used only for the logged event. 0 to 4 map to none, mark_as_read,
                // reply, call and delete. Any other number is logged as "none", but the raw number
                // is still stored, so 7 would be saved under the slot's key.
                if (intValue == 0) {
                    str = "none";
                } else if (intValue == 1) {
                    str = "mark_as_read";
                } else if (intValue == 2) {
                    str = "reply";
                } else if (intValue == 3) {
                    str = "call";
                } else if (intValue != 4) {
                    str = "none";
                } else {
                    str = "delete";
                }
                // Slot 1 writes notificationAction1, slot 2 notificationAction2 and slot 3
                // notificationAction3. Any other slot stores and logs nothing but still reaches
                // the summary refresh.
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            // The duplicate check is skipped for action 0, so several slots may
                            // all hold "none".
                            if (intValue != 0) {
                                NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) obj2;
                                // Slot 3 compares against the values read for slots 1 and 2.
                                // Example: if slot 1 holds 3 ("call") and the user picks 3 here,
                                // the dialog is dismissed, a toast is shown and nothing is stored.
                                if (notificationSettingsActivity.getPrefs().getInt(1, "notificationAction1") == intValue || notificationSettingsActivity.getPrefs().getInt(2, "notificationAction2") == intValue) {
                                    ActionDialog actionsDialog = NotificationSettingsActivity.getActionsDialog((NotificationSettingsActivity) obj2);
                                    if (actionsDialog != null) {
                                        actionsDialog.dismiss();
                                        String string = ((NotificationSettingsActivity) obj2).getString(R.string.this_action_already_selected);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.this_action_already_selected)");
                                        AppHelpers.showToast(notificationSettingsActivity, string);
                                    } else {
                                        // A null dialog raises Kotlin's uninitialized-property
                                        // exception naming actionsDialog, so this path needs the
                                        // activity's dialog to have been created.
                                        Intrinsics.throwUninitializedPropertyAccessException("actionsDialog");
                                        throw null;
                                    }
                                } else {
                                    ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction3");
                                }
                            } else {
                                ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction3");
                            }
                            // Logged whether the choice was stored or refused as a duplicate.
                            AppUtilsKt.logEvent("b3_".concat(str), "click", "gen_noti", false);
                        }
                    } else if (intValue != 0) {
                        NotificationSettingsActivity notificationSettingsActivity2 = (NotificationSettingsActivity) obj2;
                        // Slot 2 checks slots 1 and 3. Example: picking 2 ("reply") while slot 3
                        // holds 2 leaves notificationAction2 unchanged but still logs "b2_reply".
                        if (notificationSettingsActivity2.getPrefs().getInt(1, "notificationAction1") == intValue || notificationSettingsActivity2.getPrefs().getInt(0, "notificationAction3") == intValue) {
                            ActionDialog actionsDialog2 = NotificationSettingsActivity.getActionsDialog((NotificationSettingsActivity) obj2);
                            if (actionsDialog2 != null) {
                                actionsDialog2.dismiss();
                                String string2 = ((NotificationSettingsActivity) obj2).getString(R.string.this_action_already_selected);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.this_action_already_selected)");
                                AppHelpers.showToast(notificationSettingsActivity2, string2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("actionsDialog");
                                throw null;
                            }
                        } else {
                            ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction2");
                        }
                        AppUtilsKt.logEvent("b2_".concat(str), "click", "gen_noti", false);
                    } else {
                        ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction2");
                        AppUtilsKt.logEvent("b2_".concat(str), "click", "gen_noti", false);
                    }
                } else if (intValue != 0) {
                    NotificationSettingsActivity notificationSettingsActivity3 = (NotificationSettingsActivity) obj2;
                    // Slot 1 checks slots 2 and 3, mirroring the two branches above.
                    if (notificationSettingsActivity3.getPrefs().getInt(2, "notificationAction2") == intValue || notificationSettingsActivity3.getPrefs().getInt(0, "notificationAction3") == intValue) {
                        ActionDialog actionsDialog3 = NotificationSettingsActivity.getActionsDialog((NotificationSettingsActivity) obj2);
                        if (actionsDialog3 != null) {
                            actionsDialog3.dismiss();
                            String string3 = ((NotificationSettingsActivity) obj2).getString(R.string.this_action_already_selected);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.this_action_already_selected)");
                            AppHelpers.showToast(notificationSettingsActivity3, string3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("actionsDialog");
                            throw null;
                        }
                    } else {
                        ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction1");
                    }
                    AppUtilsKt.logEvent("b1_".concat(str), "click", "gen_noti", false);
                } else {
                    ((NotificationSettingsActivity) obj2).getPrefs().putInt(intValue, "notificationAction1");
                    AppUtilsKt.logEvent("b1_".concat(str), "click", "gen_noti", false);
                }
                // Summaries are refreshed after every kind-1 call, including rejected duplicates
                // and unknown slots.
                int i3 = NotificationSettingsActivity.DEFAULT_FLAG;
                ((NotificationSettingsActivity) obj2).updateActionSummaries();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind-0 callback for one preview row; the index is fixed here at bind time, so it
     * matches the list only while that row stays bound to the same position.
     */
    public ActionSelectHandler(ImagePreviewAdapter imagePreviewAdapter, int i) {
        super(1);
        this.kind = 0;
        this.target = imagePreviewAdapter;
        this.position = i;
    }
}
