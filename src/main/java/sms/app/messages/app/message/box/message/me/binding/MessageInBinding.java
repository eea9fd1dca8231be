/*
 * Inflates the incoming-message list row and gathers its views into one object for a RecyclerView
 * holder. inflate builds the layout without attaching it, then looks up each required child in a
 * fixed order. Every lookup must return non-null, or construction stops with an exception naming
 * the first missing id. The stored root and the container field are the same ConstraintLayout, the
 * inflated layout's top view.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class MessageInBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView attachments;
    public final AvatarView avatar;
    public final MessagesTextView body;
    public final ConstraintLayout container;
    public final FrameLayout flSim;
    public final AppCompatImageView ivStar;
    /**
     * otpView and otpViewLay come from cl_otp_view and cl_otp_view_lay in the layout.
     */
    public final ConstraintLayout otpView;
    public final ConstraintLayout otpViewLay;
    public final MessagesTextView simIndex;
    public final MessagesTextView status;
    public final MessagesTextView textView2;
    public final MessagesTextView timestamp;

    /**
     * Arguments map by position: the fifth, sixth and seventh ConstraintLayouts become otpView,
     * otpViewLay and container, in that order. The last four text views become simIndex, status,
     * textView2 and timestamp.
     */
    public MessageInBinding(ConstraintLayout constraintLayout, RecyclerView customRecyclerView, AvatarView avatarView, MessagesTextView messagesTextView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, FrameLayout frameLayout, AppCompatImageView appCompatImageView, MessagesTextView messagesTextView2, MessagesTextView messagesTextView3, MessagesTextView messagesTextView4, MessagesTextView messagesTextView5) {
        this.rootView = constraintLayout;
        this.attachments = customRecyclerView;
        this.avatar = avatarView;
        this.body = messagesTextView;
        this.otpView = constraintLayout2;
        this.otpViewLay = constraintLayout3;
        this.container = constraintLayout4;
        this.flSim = frameLayout;
        this.ivStar = appCompatImageView;
        this.simIndex = messagesTextView2;
        this.status = messagesTextView3;
        this.textView2 = messagesTextView4;
        this.timestamp = messagesTextView5;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout for callers that need it
     * without casting.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MessageInBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Passing the RecyclerView with attachToRoot false lets the inflater apply the parent's
        // layout parameters while leaving the row unattached, since RecyclerView adds rows itself.
        View inflate = layoutInflater.inflate(R.layout.message_list_item_in, recyclerView, false);
        // i always holds the id of the lookup about to happen, so when a lookup returns null the
        // exception below reports that id. For example, a missing avatar leaves i at R.id.avatar.
        int i = R.id.attachments;
        RecyclerView attachments = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.attachments);
        if (attachments != null) {
            i = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewFinder.findChildViewById(inflate, R.id.avatar);
            if (avatar != null) {
                i = R.id.body;
                MessagesTextView body = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.body);
                if (body != null) {
                    i = R.id.cl_otp_view;
                    ConstraintLayout otpView = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.cl_otp_view);
                    if (otpView != null) {
                        i = R.id.cl_otp_view_lay;
                        ConstraintLayout otpViewLay = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.cl_otp_view_lay);
                        if (otpViewLay != null) {
                            // The inflated top view serves as both root and container, so the
                            // layout's root element must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout container = (ConstraintLayout) inflate;
                            i = R.id.flSim;
                            FrameLayout flSim = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flSim);
                            if (flSim != null) {
                                i = R.id.ivStar;
                                AppCompatImageView ivStar = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ivStar);
                                if (ivStar != null) {
                                    i = R.id.sim;
                                    // The sim image view must exist, but the binding keeps no
                                    // field for it; only its presence is checked.
                                    if (((AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.sim)) != null) {
                                        i = R.id.simIndex;
                                        MessagesTextView simIndex = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.simIndex);
                                        if (simIndex != null) {
                                            i = R.id.status;
                                            MessagesTextView status = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.status);
                                            if (status != null) {
                                                i = R.id.textView2;
                                                MessagesTextView textView2 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.textView2);
                                                if (textView2 != null) {
                                                    i = R.id.textView2asd;
                                                    // The same presence-only check applies to
                                                    // textView2asd: it is required but not stored.
                                                    if (((MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.textView2asd)) != null) {
                                                        i = R.id.timestamp;
                                                        MessagesTextView timestamp = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.timestamp);
                                                        if (timestamp != null) {
                                                            // container is passed twice, first as the root and
                                                            // then as the container field.
                                                            return new MessageInBinding(container, attachments, avatar, body, otpView, otpViewLay, container, flSim, ivStar, simIndex, status, textView2, timestamp);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the numeric id into its
        // full resource name for the message, and the NullPointerException propagates to the
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
