/*
 * Binds the quick-reply layout, activity_messages_reply. bind looks up the compose field, the
 * message list, the send and SIM views, the toolbar and the divider under a ConstraintLayout root.
 * It also wraps shortCodeOtpTrans in its own ShortCodeOtpBinding. The compose field is exposed
 * under two names, message and messageEdit, which are one object.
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
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_messages_reply.xml. */
public final class ActivityMessagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clMessageLy;
    public final View dvdTop;
    public final FrameLayout flSim;
    public final MessagesEditText message;
    public final MessagesEditText messageEdit;
    public final RecyclerView messages;
    public final AppCompatImageView send;
    /**
     * A nested binding built by ShortCodeOtpBinding.bind from the shortCodeOtpTrans child.
     */
    public final ShortCodeOtpBinding shortCodeOtpTrans;
    public final AppCompatImageView sim;
    public final MessagesTextView simIndex;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarTitle;
    public final View vQuickReplyDivider;

    public ActivityMessagesBinding(ConstraintLayout rootView, ConstraintLayout clMessageLy, View dvdTop, FrameLayout flSim, MessagesEditText message, RecyclerView messages, AppCompatImageView send, ShortCodeOtpBinding shortCodeOtpTrans, AppCompatImageView sim, MessagesTextView simIndex, Toolbar toolbar, MessagesTextView toolbarTitle, View vQuickReplyDivider) {
        this.rootView = rootView;
        this.clMessageLy = clMessageLy;
        this.dvdTop = dvdTop;
        this.flSim = flSim;
        this.message = message;
        // messageEdit is not a separate view: it is the same reference as message, so text set
        // through either is seen through both.
        this.messageEdit = message;
        this.messages = messages;
        this.send = send;
        this.shortCodeOtpTrans = shortCodeOtpTrans;
        this.sim = sim;
        this.simIndex = simIndex;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.vQuickReplyDivider = vQuickReplyDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so only layout parameters come from parent; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_messages_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessagesBinding bind(View rootView) {
        // Arguments follow the constructor order; the root is cast to ConstraintLayout, and each
        // child whose class differs from its field's throws ClassCastException.
        return new ActivityMessagesBinding((ConstraintLayout) rootView, (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.cl_message_ly), ViewFinder.requireChildViewById(rootView, R.id.dvdTop), (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.flSim), (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.message), (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.messages), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send), ShortCodeOtpBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.shortCodeOtpTrans)), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.sim), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.simIndex), (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle), ViewFinder.requireChildViewById(rootView, R.id.v_quick_reply_divider));
    }
}
