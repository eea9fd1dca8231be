/*
 * Groups the views of a feedback screen under a RelativeLayout root, so callers reach the image,
 * title, description, option and attachment lists, input field, submit view and bars through named
 * fields instead of lookups. The constructor fills every field once, and getRoot and getRootView
 * return the same root.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.feedback.custom.CustomEditText;
import com.selrabex.common.utilities.feedback.custom.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class FeedbackBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleView;

    public final CustomTextView descriptionView;

    public final RecyclerView optionsList;

    public final CustomTextView footerText;

    public final RecyclerView attachmentList;

    public final LinearLayoutCompat inputContainer;

    public final RelativeLayout contentLayout;

    public final CustomTextView submitView;

    public final LinearLayoutCompat bottomBar;

    public final CustomEditText inputField;

    /**
     * Arguments are assigned strictly by position, and several share a type, so swapping two still
     * compiles but binds the wrong view. The first RelativeLayout becomes rootView and the second
     * contentLayout, and the three CustomTextViews go to descriptionView, footerText and
     * submitView in that order.
     */
    public FeedbackBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
                           CustomTextView customTextView, RecyclerView recyclerView, CustomTextView customTextView2, RecyclerView recyclerView2, LinearLayoutCompat linearLayoutCompat, RelativeLayout relativeLayout2,
                           CustomTextView customTextView3, LinearLayoutCompat linearLayoutCompat2, CustomEditText customEditText) {
        this.rootView = relativeLayout;
        this.imageView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.descriptionView = customTextView;
        this.optionsList = recyclerView;
        this.footerText = customTextView2;
        this.attachmentList = recyclerView2;
        this.inputContainer = linearLayoutCompat;
        this.contentLayout = relativeLayout2;
        this.submitView = customTextView3;
        this.bottomBar = linearLayoutCompat2;
        this.inputField = customEditText;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same root as getRootView, widened to View for the ViewBinding contract.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
