/*
 * Exposes the views of the rating and feedback dialog: the rating bar, the rating and feedback
 * submit controls, the feedback edit field, an exit label, a review list and a subtitle. inflate
 * builds the NestedScrollView tree and bind wires it up, casting the root and resolving nine
 * children by id through ViewFinder. The scrollView field is not a separate child but the root
 * itself, so the layout needs no id for it.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fuzzproductions.ratingbar.RatingBar;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import com.selrabex.common.utilities.feedback.custom.CustomEditText;
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.view.customtextview.CustomTextView;

/** Views of dialog_rate__us_feedback.xml. */
public final class RateUsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final CustomTextView btnExit;
    /**
     * Typed as ConstraintLayout even though it is named as a button, while btnRatingSubmit beside
     * it is a real AppCompatButton.
     */
    public final ConstraintLayout btnFeedbackSubmit;
    public final AppCompatButton btnRatingSubmit;
    public final ConstraintLayout clFeedBackSubmit;
    public final LinearLayout clRatingSubmit;
    /**
     * Comes from a separate common utilities package rather than being the app's own
     * MessagesEditText.
     */
    public final CustomEditText edtFeedback;
    public final RatingBar ratingBar;
    public final RecyclerView rvUserReview;
    /**
     * The same object as rootView, because bind passes the root twice; scrolling this view and
     * scrolling the root act on one view.
     */
    public final NestedScrollView scrollView;
    public final CustomTextView tvOpinionSub;

    public RateUsBinding(NestedScrollView rootView, CustomTextView btnExit, ConstraintLayout btnFeedbackSubmit, AppCompatButton btnRatingSubmit, ConstraintLayout clFeedBackSubmit, LinearLayout clRatingSubmit, CustomEditText edtFeedback, RatingBar ratingBar, RecyclerView rvUserReview, NestedScrollView scrollView, CustomTextView tvOpinionSub) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnFeedbackSubmit = btnFeedbackSubmit;
        this.btnRatingSubmit = btnRatingSubmit;
        this.clFeedBackSubmit = clFeedBackSubmit;
        this.clRatingSubmit = clRatingSubmit;
        this.edtFeedback = edtFeedback;
        this.ratingBar = ratingBar;
        this.rvUserReview = rvUserReview;
        this.scrollView = scrollView;
        this.tvOpinionSub = tvOpinionSub;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static RateUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to the parent afterwards only if asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rate__us_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Argument order must match the constructor: the root first, then the children in field order,
     * with the root cast again for scrollView in the tenth slot.
     */
    public static RateUsBinding bind(View rootView) {
        return new RateUsBinding((NestedScrollView) rootView,
                (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.btn_exit),
                (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.btn_feedback_submit),
                (AppCompatButton) ViewFinder.requireChildViewById(rootView, R.id.btn_rating_submit),
                (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.cl_feed_back_submit),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.cl_rating_submit),
                (CustomEditText) ViewFinder.requireChildViewById(rootView, R.id.edt_feedback),
                (RatingBar) ViewFinder.requireChildViewById(rootView, R.id.ratingBar),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rv_user_review),
                (NestedScrollView) rootView,
                (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvOpinionSub));
    }
}
