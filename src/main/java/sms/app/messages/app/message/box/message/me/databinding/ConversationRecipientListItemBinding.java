/*
 * Exposes one recipient list row: an avatar, a name, and three action groups (add or edit, call,
 * message). Each group is made of a card, a container, an icon and a label. inflate builds the row
 * and passes the root to bind. bind looks up sixteen children by id and hands them to the
 * constructor in field order.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_recipient_list_item.xml. */
public final class ConversationRecipientListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AvatarView avatar;
    /**
     * One card serves both the add and the edit action, while ivAdd, ivEdit, tvAdd and tvEdit are
     * separate views. Code that switches between the two actions has to pick which icon and label
     * to show.
     */
    public final CardView cvAddEdit;
    public final CardView cvCall;
    public final CardView cvMessage;
    public final AppCompatImageView ivAdd;
    public final AppCompatImageView ivCall;
    public final AppCompatImageView ivEdit;
    public final AppCompatImageView ivMessage;
    /**
     * llAdd, llCAll and llMessage are the containers; the id for the call one is spelled llCAll
     * exactly as the field is.
     */
    public final LinearLayout llAdd;
    public final LinearLayout llCAll;
    public final LinearLayout llMessage;
    public final MessagesTextView name;
    public final MessagesTextView tvAdd;
    public final MessagesTextView tvCall;
    public final MessagesTextView tvEdit;
    public final MessagesTextView tvMessage;

    /**
     * Sixteen views across four repeated types: three CardView, four AppCompatImageView, three
     * LinearLayout and five MessagesTextView. Swapping two of the same type compiles but crosses
     * the actions, so keep the order identical to bind.
     */
    public ConversationRecipientListItemBinding(ConstraintLayout rootView, AvatarView avatar, CardView cvAddEdit, CardView cvCall, CardView cvMessage, AppCompatImageView ivAdd, AppCompatImageView ivCall, AppCompatImageView ivEdit, AppCompatImageView ivMessage, LinearLayout llAdd, LinearLayout llCAll, LinearLayout llMessage, MessagesTextView name, MessagesTextView tvAdd, MessagesTextView tvCall, MessagesTextView tvEdit, MessagesTextView tvMessage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cvAddEdit = cvAddEdit;
        this.cvCall = cvCall;
        this.cvMessage = cvMessage;
        this.ivAdd = ivAdd;
        this.ivCall = ivCall;
        this.ivEdit = ivEdit;
        this.ivMessage = ivMessage;
        this.llAdd = llAdd;
        this.llCAll = llCAll;
        this.llMessage = llMessage;
        this.name = name;
        this.tvAdd = tvAdd;
        this.tvCall = tvCall;
        this.tvEdit = tvEdit;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConversationRecipientListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root only when attachToParent is true. That case
     * requires a non-null parent.
     */
    public static ConversationRecipientListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_recipient_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each cast throws ClassCastException if the XML gives a view a different type, for example an
     * icon changed from AppCompatImageView to a plain ImageView.
     */
    public static ConversationRecipientListItemBinding bind(View rootView) {
        return new ConversationRecipientListItemBinding((ConstraintLayout) rootView,
                (AvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatar),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cvAddEdit),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cvCall),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cvMessage),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivAdd),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivCall),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivEdit),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivMessage),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llAdd),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llCAll),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llMessage),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.name),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvAdd),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvCall),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvEdit),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvMessage));
    }
}
