/*
 * Holds direct references to the feedback screen's views so callers reach them without repeated
 * lookups. Callers get an instance from inflate, which builds the layout and hands its root to
 * bind, or by calling bind on a tree that already exists. bind fetches each child through
 * ViewFinder.requireChildViewById, casts it to the field's type and passes all of them to the
 * constructor. Every field is final, so one binding describes one view tree for its whole life.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_feedback.xml. */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the View type declared by
     * ViewBinding to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final RecyclerView feedbackTypeList;
    public final LinearLayout subCategoryLayout;
    public final MessagesTextView subCategoryTitle;
    public final TextView subCategoryInput;
    public final RecyclerView subCategoryList;
    public final EditText messageInput;
    public final TextView emptyStateView;
    public final RecyclerView attachmentList;
    public final TextView submitButton;
    public final FrameLayout progressView;
    public final ProgressBar progressBar;

    /**
     * Argument order must match the order bind passes views in. Three parameters are RecyclerView
     * and several are TextView, so swapping two of them still compiles but wires the wrong view to
     * a field.
     */
    public ActivityFeedbackBinding(ConstraintLayout rootView, ImageView backButton, RecyclerView feedbackTypeList, LinearLayout subCategoryLayout, MessagesTextView subCategoryTitle, TextView subCategoryInput, RecyclerView subCategoryList, EditText messageInput, TextView emptyStateView, RecyclerView attachmentList, TextView submitButton, FrameLayout progressView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.feedbackTypeList = feedbackTypeList;
        this.subCategoryLayout = subCategoryLayout;
        this.subCategoryTitle = subCategoryTitle;
        this.subCategoryInput = subCategoryInput;
        this.subCategoryList = subCategoryList;
        this.messageInput = messageInput;
        this.emptyStateView = emptyStateView;
        this.attachmentList = attachmentList;
        this.submitButton = submitButton;
        this.progressView = progressView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing a null parent means the root gets no layout params from a parent and stays detached
     * until the caller adds it.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, even when attachToParent is true, so the parent only
        // supplies layout params here and the root View comes back in hand for bind.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout. The casts throw ClassCastException if the root
     * is not a ConstraintLayout or a child with a given id has a different type in the XML.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        return new ActivityFeedbackBinding((ConstraintLayout) rootView,
                (ImageView) ViewFinder.requireChildViewById(rootView, R.id.backButton),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.feedbackTypeList),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.subCategoryLayout),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.subCategoryTitle),
                (TextView) ViewFinder.requireChildViewById(rootView, R.id.subCategoryInput),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.subCategoryList),
                (EditText) ViewFinder.requireChildViewById(rootView, R.id.messageInput),
                (TextView) ViewFinder.requireChildViewById(rootView, R.id.emptyStateView),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.attachmentList),
                (TextView) ViewFinder.requireChildViewById(rootView, R.id.submitButton),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.progressView),
                (ProgressBar) ViewFinder.requireChildViewById(rootView, R.id.progressBar));
    }
}
