/*
 * Binds one row of the conversation list. inflate creates conversation_list_item, optionally adds
 * it to a parent, and passes the root to bind. bind casts each view found under the root to its
 * field's type and passes them in constructor order. The object only holds references; it sets no
 * text or visibility itself.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_list_item.xml, a row of the conversation list. */
public final class ConversationItemBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the row layout's root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final GroupAvatarView avatars;
    public final MessagesTextView date;
    public final FrameLayout flSim;
    /**
     * icSelected, ivUnread, tvUnread and viewDivider come from the snake_case ids ic_selected,
     * iv_unread, tv_unread and view_divider. Renaming any of these ids means updating its lookup
     * in bind.
     */
    public final AppCompatImageView icSelected;
    public final AppCompatImageView ivUnread;
    public final AppCompatImageView pinned;
    public final AppCompatImageView sim;
    public final MessagesTextView simIndex;
    public final MessagesTextView snippet;
    public final MessagesTextView title;
    public final MessagesTextView tvOTP;
    public final AppCompatTextView tvUnread;
    public final View viewDivider;

    /**
     * Stores arguments by position. icSelected, ivUnread, pinned and sim are four adjacent
     * AppCompatImageViews, and simIndex, snippet, title and tvOTP are four adjacent
     * MessagesTextViews. A swap among them compiles but binds the wrong view.
     */
    public ConversationItemBinding(ConstraintLayout rootView, GroupAvatarView avatars, MessagesTextView date, FrameLayout flSim, AppCompatImageView icSelected, AppCompatImageView ivUnread, AppCompatImageView pinned, AppCompatImageView sim, MessagesTextView simIndex, MessagesTextView snippet, MessagesTextView title, MessagesTextView tvOTP, AppCompatTextView tvUnread, View viewDivider) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.date = date;
        this.flSim = flSim;
        this.icSelected = icSelected;
        this.ivUnread = ivUnread;
        this.pinned = pinned;
        this.sim = sim;
        this.simIndex = simIndex;
        this.snippet = snippet;
        this.title = title;
        this.tvOTP = tvOTP;
        this.tvUnread = tvUnread;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRoot under another name.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the row's own root comes back. parent still supplies its LayoutParams,
     * and parent must be non-null when attachToParent is true.
     */
    public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemBinding bind(View rootView) {
        // Each cast throws ClassCastException if the view at that id has another type in the
        // layout. For example, avatars must be a GroupAvatarView there, not a plain image view.
        return new ConversationItemBinding((ConstraintLayout) rootView,
                (GroupAvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatars),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.date),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.flSim),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ic_selected),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_unread),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.pinned),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.sim),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.simIndex),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.snippet),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.title),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvOTP),
                (AppCompatTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_unread),
                (View) ViewFinder.requireChildViewById(rootView, R.id.view_divider));
    }
}
