/*
 * Shows and hides one shared, non-cancelable progress dialog built in code: a horizontal row
 * holding a tinted indeterminate spinner and a text label. A single static field holds the dialog,
 * so this class shows at most one at a time. showProgress does nothing while a dialog is held.
 * dismissProgress closes it and clears the field so the next showProgress builds a fresh one. Both
 * methods touch views without synchronization, so they belong on the Android main thread.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import android.app.Dialog;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.graphics.BlendModeColorFilter;

public abstract class ProgressDialogHelper {
    /**
     * Holds the dialog currently shown through this class; null means none is showing.
     */
    private static AlertDialog dialog;

    /**
     * With no dialog held this does nothing. Clearing the field afterwards is what lets
     * showProgress build a new dialog.
     */
    public static void dismissProgress() {
        Dialog backupDialogHolder = dialog;
        if (backupDialogHolder != null) {
            backupDialogHolder.dismiss();
            dialog = null;
        }
    }

    /**
     * If a dialog is already held, the call is ignored and str is not applied, so the earlier
     * message stays on screen.
     */
    public static void showProgress(MessageBaseActivity messageBaseActivity, String str) {
        if (dialog == null) {
            LinearLayout linearLayout = new LinearLayout(messageBaseActivity);
            // 0 is LinearLayout.HORIZONTAL, 17 is Gravity.CENTER and -2 is WRAP_CONTENT. The
            // padding of 30 is in pixels.
            linearLayout.setOrientation(0);
            linearLayout.setPadding(30, 30, 30, 30);
            linearLayout.setGravity(17);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            linearLayout.setLayoutParams(layoutParams);
            ProgressBar progressBar = new ProgressBar(messageBaseActivity);
            progressBar.setIndeterminate(true);
            // The 30-pixel right padding separates the spinner from the text beside it.
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(layoutParams);
            Intrinsics.checkNotNull(messageBaseActivity);
            int able = ContextCompat.getColor(messageBaseActivity, R.color.colorPrimary);
            // BlendModeColorFilter exists from API 29; older releases use the PorterDuff overload
            // instead. Both tint with SRC_ATOP so the spinner takes colorPrimary.
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(new BlendModeColorFilter(able, BlendMode.SRC_ATOP));
            } else {
                progressBar.getIndeterminateDrawable().setColorFilter(able, PorterDuff.Mode.SRC_ATOP);
            }
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.gravity = 17;
            MessagesTextView MessagesTextView2 = new MessagesTextView(messageBaseActivity, null);
            MessagesTextView2.setText(str);
            MessagesTextView2.setTextColor(ContextCompat.getColor(messageBaseActivity, R.color.black_color));
            MessagesTextView2.setTextSize(16.0f);
            MessagesTextView2.setLayoutParams(layoutParams2);
            linearLayout.addView(progressBar);
            linearLayout.addView(MessagesTextView2);
            Builder alertDialogBuilder = new Builder(messageBaseActivity);
            // Not cancelable, so back presses and outside touches cannot close it; only
            // dismissProgress can.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(linearLayout);
            AlertDialog create = alertDialogBuilder.create();
            dialog = create;
            Intrinsics.checkNotNull(create);
            create.show();
            Dialog dialog2 = dialog;
            Intrinsics.checkNotNull(dialog2);
            // Copies the shown window's attributes and sets width and height to WRAP_CONTENT (-2).
            // This makes the dialog window fit the spinner-and-text row rather than the size the
            // theme gives it.
            if (dialog2.getWindow() != null) {
                WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                Dialog dialog3 = dialog;
                Intrinsics.checkNotNull(dialog3);
                Window window = dialog3.getWindow();
                Intrinsics.checkNotNull(window);
                layoutParams3.copyFrom(window.getAttributes());
                layoutParams3.width = -2;
                layoutParams3.height = -2;
                Dialog dialog4 = dialog;
                Intrinsics.checkNotNull(dialog4);
                Window window2 = dialog4.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setAttributes(layoutParams3);
            }
        }
    }
}
