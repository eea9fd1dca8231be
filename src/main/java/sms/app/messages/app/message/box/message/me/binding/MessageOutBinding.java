/*
 * Inflates the outgoing-message list row and collects its views for a list holder. inflate runs
 * the required lookups in order and returns a binding only when every one finds its view;
 * otherwise it throws with the resource name of the first missing id. The root and the container
 * field are the same ConstraintLayout.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class MessageOutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView attachments;

    public final MessagesTextView body;

    /**
     * Looked up under R.id.cancel; the field name does not match the id, so searches by id should
     * use cancel.
     */
    public final ProgressBar cancelProgress;
    public final ConstraintLayout container;

    public final FrameLayout flSim;
    public final AppCompatImageView ivStar;
    public final MessagesTextView simIndex;

    public final MessagesTextView status;

    public final MessagesTextView timestamp;

    /**
     * Arguments are positional: the fourth becomes cancelProgress and the fifth becomes container.
     * No argument is checked for null.
     */
    public MessageOutBinding(ConstraintLayout rootView, RecyclerView customRecyclerView, MessagesTextView body, ProgressBar progressBar, ConstraintLayout container, FrameLayout flSim, AppCompatImageView ivStar, MessagesTextView simIndex, MessagesTextView status, MessagesTextView timestamp) {
        this.rootView = rootView;
        this.attachments = customRecyclerView;
        this.body = body;
        this.cancelProgress = progressBar;
        this.container = container;
        this.flSim = flSim;
        this.ivStar = ivStar;
        this.simIndex = simIndex;
        this.status = status;
        this.timestamp = timestamp;
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot returns the same object as a View.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MessageOutBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // The row is not attached to the RecyclerView, which supplies layout parameters only and
        // does the attaching itself.
        View inflate = layoutInflater.inflate(R.layout.message_list_item_out, recyclerView, false);

        // i tracks the id currently being looked up so the thrown message can name it. If status
        // is missing, i is R.id.status when the throw is reached.
        int i = R.id.attachments;
        RecyclerView attachments = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.attachments);
        if (attachments != null) {
            i = R.id.body;
            MessagesTextView body = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.body);
            if (body != null) {
                i = R.id.cancel;
                ProgressBar cancelProgress = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.cancel);
                if (cancelProgress != null) {
                    i = R.id.cancelIcon;
                    // cancelIcon must be present but is not kept in any field.
                    if (((AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.cancelIcon)) != null) {
                        // Casting the inflated view requires the layout's top element to be a
                        // ConstraintLayout. This view fills both the root and container slots.
                        ConstraintLayout container = (ConstraintLayout) inflate;
                        i = R.id.flSim;
                        FrameLayout flSim = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flSim);
                        if (flSim != null) {
                            i = R.id.ivStar;
                            AppCompatImageView ivStar = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ivStar);
                            if (ivStar != null) {
                                i = R.id.sim;
                                // Presence-only check for the sim image view.
                                if (((AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.sim)) != null) {
                                    i = R.id.simIndex;
                                    MessagesTextView simIndex = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.simIndex);
                                    if (simIndex != null) {
                                        i = R.id.status;
                                        MessagesTextView status = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.status);
                                        if (status != null) {
                                            i = R.id.timestamp;
                                            MessagesTextView timestamp = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.timestamp);
                                            if (timestamp != null) {
                                                // Reached only after all ten lookups have returned
                                                // non-null.
                                                return new MessageOutBinding(container, attachments, body, cancelProgress, container, flSim, ivStar, simIndex, status, timestamp);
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
        // Any null lookup falls through to here, and the exception carries the full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
