/*
 * Exposes the views of one group-recipient list row: avatar, divider, call and message icons, an
 * info container, and the name and number texts. inflate builds the row and hands its root to
 * bind. bind looks up each child by id, casts it and passes the results to the constructor in
 * field order.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_recipient_group_list_item.xml. */
public final class ConversationRecipientGroupListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AvatarView avatar;
    /**
     * Kept as a plain View, so only View methods such as setVisibility apply without a further
     * cast.
     */
    public final View divider1;
    public final AppCompatImageView ivCall;
    public final AppCompatImageView ivMessage;
    public final LinearLayout llConvInfo;
    public final MessagesTextView name;
    public final MessagesTextView number;

    /**
     * ivCall and ivMessage share a type, as do name and number. A swap between either pair
     * compiles but puts a click handler or a text on the wrong view, so the order must match bind.
     */
    public ConversationRecipientGroupListItemBinding(ConstraintLayout rootView, AvatarView avatar, View divider1, AppCompatImageView ivCall, AppCompatImageView ivMessage, LinearLayout llConvInfo, MessagesTextView name, MessagesTextView number) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider1 = divider1;
        this.ivCall = ivCall;
        this.ivMessage = ivMessage;
        this.llConvInfo = llConvInfo;
        this.name = name;
        this.number = number;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConversationRecipientGroupListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. With attachToParent true the parent must be non-null, or
     * addView throws a NullPointerException.
     */
    public static ConversationRecipientGroupListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_recipient_group_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The divider lookup is cast only to View, which always succeeds. The other casts throw
     * ClassCastException if the XML type differs.
     */
    public static ConversationRecipientGroupListItemBinding bind(View rootView) {
        return new ConversationRecipientGroupListItemBinding((ConstraintLayout) rootView,
                (AvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatar),
                (View) ViewFinder.requireChildViewById(rootView, R.id.divider1),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivCall),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivMessage),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llConvInfo),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.name),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.number));
    }
}
