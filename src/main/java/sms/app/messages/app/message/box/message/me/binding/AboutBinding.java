/*
 * Gives the about screen typed access to its views. inflate builds activity_about and passes the
 * root to bind. bind looks up each child by id under that root and wraps the toolbar_container
 * include in its own ToolbarBinding.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_about.xml. */
public final class AboutBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatButton btnPrivacyPolicy;
    public final AppCompatButton btnTermsAndCondition;
    /**
     * Built by ToolbarBinding.bind from the toolbar_container child; it is not a view itself.
     */
    public final ToolbarBinding toolbarContainer;
    public final MessagesTextView tvVersion;

    public AboutBinding(View rootView, AppCompatButton btnPrivacyPolicy, AppCompatButton btnTermsAndCondition, ToolbarBinding toolbarContainer, MessagesTextView tvVersion) {
        this.rootView = rootView;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnTermsAndCondition = btnTermsAndCondition;
        this.toolbarContainer = toolbarContainer;
        this.tvVersion = tvVersion;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        // Each found view is cast to its field type, so changing a view's class in the layout
        // shows up here as a ClassCastException.
        return new AboutBinding((View) rootView, (AppCompatButton) ViewFinder.requireChildViewById(rootView, R.id.btn_privacy_policy), (AppCompatButton) ViewFinder.requireChildViewById(rootView, R.id.btn_terms_and_condition), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar_container)), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_version));
    }
}
