/*
 * Binds the auto-delete settings dialog: a text field, four rows named for daily, weekly, monthly
 * and yearly periods with an icon each, and a divider. inflate builds the tree from
 * settings_auto_delete_dialog and hands the root to bind. bind finds all ten children below that
 * root and passes them positionally to the constructor. Every field is final and fixed for the
 * binding's life.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of settings_auto_delete_dialog.xml. */
public final class AutoDeleteDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MessagesEditText field;
    public final AppCompatImageView ivDaily;
    public final AppCompatImageView ivMonthly;
    public final AppCompatImageView ivWeekly;
    public final AppCompatImageView ivYearly;
    public final LinearLayout llDaily;
    public final LinearLayout llMonthly;
    public final LinearLayout llWeekly;
    public final LinearLayout llYearly;
    public final View viewDiv;

    /**
     * Parameters come in groups in alphabetical, not calendar, order: the icons Daily, Monthly,
     * Weekly, Yearly, then the rows in that same order. bind follows this order, and since the
     * four icons and four rows each share a type, a misplaced argument compiles but crosses two
     * periods.
     */
    public AutoDeleteDialogBinding(ConstraintLayout rootView, MessagesEditText field, AppCompatImageView ivDaily, AppCompatImageView ivMonthly, AppCompatImageView ivWeekly, AppCompatImageView ivYearly, LinearLayout llDaily, LinearLayout llMonthly, LinearLayout llWeekly, LinearLayout llYearly, View viewDiv) {
        this.rootView = rootView;
        this.field = field;
        this.ivDaily = ivDaily;
        this.ivMonthly = ivMonthly;
        this.ivWeekly = ivWeekly;
        this.ivYearly = ivYearly;
        this.llDaily = llDaily;
        this.llMonthly = llMonthly;
        this.llWeekly = llWeekly;
        this.llYearly = llYearly;
        this.viewDiv = viewDiv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AutoDeleteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutoDeleteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the dialog root; attaching happens only by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.settings_auto_delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoDeleteDialogBinding bind(View rootView) {
        // A root that is not a ConstraintLayout fails the first cast; the divider lookup has no
        // cast because its field is a plain View.
        return new AutoDeleteDialogBinding((ConstraintLayout) rootView, (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.field), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivDaily), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivMonthly), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivWeekly), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivYearly), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llDaily), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llMonthly), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llWeekly), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llYearly), ViewFinder.requireChildViewById(rootView, R.id.view_div));
    }
}
