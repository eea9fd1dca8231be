/*
 * Binds the blocking screen's layout, activity_blocking. inflate builds it, and bind looks up the
 * ad frame, the drop-messages row, the conversation list, the toolbar texts and the empty-list
 * text under the root. The root is held twice, as rootView and as container. Two getters hand out
 * container and the drop preference under other names.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_blocking.xml. */
public final class ActivityBlockingBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adsLay;
    public final ConstraintLayout clDrop;
    public final View divider;
    public final PreferenceView drop;
    public final AppCompatImageView ivPro;
    /**
     * The very same object as rootView, cast to ConstraintLayout rather than found by id.
     */
    public final ConstraintLayout container;
    public final RecyclerView rvConversations;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarSubtitle;
    public final MessagesTextView toolbarTitle;
    /**
     * Text for an empty block list; whether it shows is decided outside this class.
     */
    public final MessagesTextView tvNoBlockList;

    public ActivityBlockingBinding(View rootView, FrameLayout adsLay, ConstraintLayout clDrop, View divider, PreferenceView drop, AppCompatImageView ivPro, ConstraintLayout container, RecyclerView rvConversations, Toolbar toolbar, MessagesTextView toolbarSubtitle, MessagesTextView toolbarTitle, MessagesTextView tvNoBlockList) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.clDrop = clDrop;
        this.divider = divider;
        this.drop = drop;
        this.ivPro = ivPro;
        this.container = container;
        this.rvConversations = rvConversations;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
        this.tvNoBlockList = tvNoBlockList;
    }

    @Override
    public View getRoot() {
        // Returned as a plain View even though bind requires a ConstraintLayout root.
        return this.rootView;
    }

    /** The blocking screen also calls the content root contentLayout. */
    public ConstraintLayout getContentLayout() {
        return this.container;
    }

    /** The drop-messages preference, also called preferenceView. */
    public PreferenceView getPreferenceView() {
        return this.drop;
    }

    public static ActivityBlockingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBlockingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; with attachToParent
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_blocking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBlockingBinding bind(View rootView) {
        // Arguments follow the constructor order. The seventh is rootView cast to
        // ConstraintLayout, so any other top element throws ClassCastException here, and so does
        // each child of the wrong class.
        return new ActivityBlockingBinding((View) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.clDrop), ViewFinder.requireChildViewById(rootView, R.id.divider), (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.drop), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivPro), (ConstraintLayout) rootView, (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rv_conversations), (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarSubtitle), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_no_block_list));
    }
}
