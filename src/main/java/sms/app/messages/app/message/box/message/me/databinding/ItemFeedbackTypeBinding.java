/*
 * Binds the feedback-type row, a LinearLayoutCompat holding a selection icon and a label.
 * inflate() inflates the layout, optionally adds it to a parent, then hands the root to bind().
 * bind() casts the root and looks up both children by id, and callers that already have the view
 * call it directly.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.selrabex.common.utilities.feedback.custom.CustomTextView;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_feedback_type.xml. */
public final class ItemFeedbackTypeBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView feedbackTypeSelect;
    /**
     * CustomTextView here is the feedback package's class, which is a separate type from the
     * same-named class under the subscription package. The cast in bind() holds only if the layout
     * declares this exact class.
     */
    public final CustomTextView feedbackTypeTxt;

    public ItemFeedbackTypeBinding(LinearLayoutCompat rootView, AppCompatImageView feedbackTypeSelect, CustomTextView feedbackTypeTxt) {
        this.rootView = rootView;
        this.feedbackTypeSelect = feedbackTypeSelect;
        this.feedbackTypeTxt = feedbackTypeTxt;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemFeedbackTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFeedbackTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackTypeBinding bind(View rootView) {
        return new ItemFeedbackTypeBinding((LinearLayoutCompat) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.feedbackTypeSelect), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.feedbackTypeTxt));
    }
}
