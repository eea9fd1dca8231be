/*
 * Binds a row whose LinearLayoutCompat root holds an icon image view and a custom text view. The
 * constructor stores them, and both root getters return the same object.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.common.utilities.feedback.custom.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemIconTextBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatImageView iconView;

    public final CustomTextView textView;

    /**
     * Each argument has a distinct type, so passing them in a mixed-up order fails to compile
     * rather than binding the wrong view.
     */
    public ItemIconTextBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, CustomTextView customTextView) {
        this.rootView = linearLayoutCompat;
        this.iconView = appCompatImageView;
        this.textView = customTextView;
    }

    public final LinearLayoutCompat getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View to satisfy
     * ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
