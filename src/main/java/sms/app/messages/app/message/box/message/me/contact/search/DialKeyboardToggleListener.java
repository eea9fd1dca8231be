/*
 * Handles clicks on the contact screen's dial and keyboard icons, which swap places. Modes 0 and 1
 * each log a click event, show one icon and hide the other. Each then posts a
 * ContactSearchFocusRunnable with the matching mode to the search field after 200 ms. Any other
 * mode changes no icon and only reposts the runnable that matches the icon currently shown.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.binding.ActivityContactBinding;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class DialKeyboardToggleListener implements View.OnClickListener {
    public final int mode;
    public final ActivityContactBinding binding;
    public final ContactActivity activity;

    /**
     * Icons are read from the binding passed in, while the delayed work is posted on the search
     * field of the activity's current binding.
     */
    public DialKeyboardToggleListener(ActivityContactBinding binding, ContactActivity activity, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ContactActivity activity = this.activity;
        ActivityContactBinding binding = this.binding;
        switch (mode) {
            // Dial icon tapped: it becomes GONE, the keyboard icon becomes VISIBLE, and runnable
            // mode 0 is scheduled.
            case 0: {
                int flag = ContactActivity.CONTACT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtilsKt.logEvent("top_dial", "click", "contact", false);
                AppCompatImageView ivDial = binding.ivDial;
                Intrinsics.checkNotNullExpressionValue(ivDial, "ivDial");
                if (ivDial.getVisibility() != 8) {
                    ivDial.setVisibility(8);
                }
                AppCompatImageView ivKeyboard = binding.ivKeyboard;
                Intrinsics.checkNotNullExpressionValue(ivKeyboard, "ivKeyboard");
                if (ivKeyboard.getVisibility() != 0) {
                    ivKeyboard.setVisibility(0);
                }
                // postDelayed queues the runnable on the search view's handler, so it runs on the
                // UI thread after at least 200 ms.
                activity.getBinding().search.postDelayed(new ContactSearchFocusRunnable(activity, 0), 200L);
                break;
            }
            // Mirrors mode 0: the keyboard icon becomes GONE, the dial icon becomes VISIBLE, and
            // runnable mode 1 is scheduled.
            case 1: {
                int flag = ContactActivity.CONTACT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtilsKt.logEvent("top_keyboard", "click", "contact", false);
                AppCompatImageView ivKeyboard = binding.ivKeyboard;
                Intrinsics.checkNotNullExpressionValue(ivKeyboard, "ivKeyboard");
                if (ivKeyboard.getVisibility() != 8) {
                    ivKeyboard.setVisibility(8);
                }
                AppCompatImageView ivDial = binding.ivDial;
                Intrinsics.checkNotNullExpressionValue(ivDial, "ivDial");
                if (ivDial.getVisibility() != 0) {
                    ivDial.setVisibility(0);
                }
                activity.getBinding().search.postDelayed(new ContactSearchFocusRunnable(activity, 1), 200L);
                break;
            }
            // The state is read from ivDial. If it is visible, the last swap was mode 1 and
            // runnable mode 1 is posted; otherwise runnable mode 0 is posted, so the search field
            // matches the icon shown.
            default: {
                int flag = ContactActivity.CONTACT_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatImageView ivDial = binding.ivDial;
                Intrinsics.checkNotNullExpressionValue(ivDial, "ivDial");
                if (ivDial.getVisibility() == 0) {
                    activity.getBinding().search.postDelayed(new ContactSearchFocusRunnable(activity, 1), 200L);
                } else {
                    activity.getBinding().search.postDelayed(new ContactSearchFocusRunnable(activity, 0), 200L);
                }
                break;
            }
        }
    }
}
