/*
 * Holds the views of one blocked conversation row as they are passed in. There is no inflate or
 * bind, and the constructor only stores its arguments.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;

/**
 * Views of one blocked conversation row (blocked_list_item.xml), as BlockedConversationAdapter
 * finds them. itemView is the row itself, the same view as getRoot.
 */
public final class ConversationHolder implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout itemView;
    public final AppCompatImageView avatars;
    public final MessagesTextView date;
    public final FrameLayout flSim;
    public final AppCompatImageView icSelected;
    public final MessagesTextView reason;
    public final MessagesTextView simIndex;
    public final MessagesTextView title;

    /**
     * Nothing is looked up or checked here, so a null argument stays null in its field. reason,
     * simIndex and title are adjacent MessagesTextViews, so a caller must keep their order.
     */
    public ConversationHolder(LinearLayout rootView, AppCompatImageView avatars, MessagesTextView date,
            FrameLayout flSim, AppCompatImageView icSelected, MessagesTextView reason,
            MessagesTextView simIndex, MessagesTextView title) {
        this.rootView = rootView;
        this.itemView = rootView;
        this.avatars = avatars;
        this.date = date;
        this.flSim = flSim;
        this.icSelected = icSelected;
        this.reason = reason;
        this.simIndex = simIndex;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
