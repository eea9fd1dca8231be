/*
 * Binds a LinearLayoutCompat root holding a custom text view and a divider, with the divider typed
 * as a plain View.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selrabex.common.utilities.feedback.custom.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextViewBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final CustomTextView textView;

    public final View dividerView;

    /**
     * Arguments map by position to the root, the text and the divider; because the divider is only
     * a View, any view passed third compiles.
     */
    public LinearTextViewBinding(LinearLayoutCompat linearLayoutCompat, CustomTextView customTextView, View view) {
        this.rootView = linearLayoutCompat;
        this.textView = customTextView;
        this.dividerView = view;
    }

    public final LinearLayoutCompat getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
