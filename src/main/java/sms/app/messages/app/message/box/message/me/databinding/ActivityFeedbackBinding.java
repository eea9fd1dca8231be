package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_feedback.xml. */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView subCategoryList;
    public final MessagesTextView subCategoryTitle;

    public ActivityFeedbackBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView subCategoryList, MessagesTextView subCategoryTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.subCategoryList = subCategoryList;
        this.subCategoryTitle = subCategoryTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        return new ActivityFeedbackBinding((ConstraintLayout) rootView,
                (ProgressBar) ViewFinder.requireChildViewById(rootView, R.id.progressBar),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.subCategoryList),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.subCategoryTitle));
    }
}
