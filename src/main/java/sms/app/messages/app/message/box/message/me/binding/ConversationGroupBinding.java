/*
 * Holds final references to the views of one layout: a ConstraintLayout root, a GroupAvatarView, a
 * RecyclerView, three MessagesTextView lines and a separator View. All of them are handed in
 * through the constructor. getRoot and getRoot_View return the same root, the first as the View
 * that ViewBinding requires and the second typed as ConstraintLayout.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

public final class ConversationGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GroupAvatarView avatarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MessagesTextView primaryText;

    @NonNull
    public final MessagesTextView secondaryText;

    @NonNull
    public final MessagesTextView tertiaryText;
    @NonNull
    public final View separator;
    /** The recipients' row (the view also held as tertiaryText). */
    @NonNull
    public final MessagesTextView title;

    /**
     * The parameters take recyclerView before avatarView, unlike the field order, so callers
     * passing positional arguments must follow this signature.
     */
    public ConversationGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull GroupAvatarView avatarView, @NonNull MessagesTextView primaryText, @NonNull MessagesTextView secondaryText, @NonNull MessagesTextView tertiaryText, @NonNull View separator) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.avatarView = avatarView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        // No separate view backs title: it and tertiaryText are one object, so a change made
        // through either name shows in both.
        this.title = tertiaryText;
        this.separator = separator;
    }

    @NonNull
    public final ConstraintLayout getRoot_View() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
