/*
 * Inflates the incoming transaction-message row and exposes its views as final fields, including
 * the transaction account, amount, type and a colour view. inflate checks eighteen child ids in a
 * fixed order, keeps fifteen of them plus the root, and throws naming the first id whose lookup
 * returns null. The root is a LinearLayoutCompat, and there is no separate container field.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class MessageTransBinding implements ViewBinding {

    /**
     * Two text views share one declaration: body comes from R.id.body and body1 from R.id.body1.
     */
    public final MessagesTextView body, body1;

    public final ConstraintLayout constBody;

    public final FrameLayout flSim;

    public final AppCompatImageView ivStar;

    /**
     * Typed as FrameLayout and looked up under R.id.lnrBody. It is distinct from the root, which
     * the constructor receives as lnrBodyLay.
     */
    public final FrameLayout lnrBody;

    public final MessagesTextView simIndex;

    public final MessagesTextView status;

    public final MessagesTextView timestamp;

    public final AppCompatImageView transArrow;

    /**
     * tvTransAc, tvTransAmount and tvTransType are separate text views. This class only holds
     * them; setting their text is up to the code that uses the binding.
     */
    public final MessagesTextView tvTransAc;

    public final MessagesTextView tvTransAmount;
    public final MessagesTextView tvTransType;

    /**
     * viewLine and viewTransColor are kept as plain View, so inflate looks them up without any
     * cast, and any view type in the layout satisfies them.
     */
    public final View viewLine;
    public final View viewTransColor;

    /**
     * The inflated top view, a LinearLayoutCompat; both getters return it.
     */
    private final LinearLayoutCompat rootView;

    /**
     * The first argument becomes the root, and the rest map to the fields in their declaration
     * order, body through viewTransColor.
     */
    public MessageTransBinding(LinearLayoutCompat lnrBodyLay, MessagesTextView body, MessagesTextView body1, ConstraintLayout constBody, FrameLayout flSim, AppCompatImageView ivStar,
                                FrameLayout lnrBody, MessagesTextView simIndex, MessagesTextView status, MessagesTextView timestamp, AppCompatImageView transArrow, MessagesTextView tvTransAc, MessagesTextView tvTransAmount, MessagesTextView tvTransType, View viewLine, View viewTransColor) {
        this.rootView = lnrBodyLay;
        this.body = body;
        this.body1 = body1;
        this.constBody = constBody;
        this.flSim = flSim;
        this.ivStar = ivStar;
        this.lnrBody = lnrBody;
        this.simIndex = simIndex;
        this.status = status;
        this.timestamp = timestamp;
        this.transArrow = transArrow;
        this.tvTransAc = tvTransAc;
        this.tvTransAmount = tvTransAmount;
        this.tvTransType = tvTransType;
        this.viewLine = viewLine;
        this.viewTransColor = viewTransColor;
    }

    /**
     * Gives typed access to the root without casting the View returned by getRoot.
     */
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding by returning the same LinearLayoutCompat typed as View.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MessageTransBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Inflated against the RecyclerView for layout parameters but not attached, leaving
        // attachment to the RecyclerView.
        View inflate = layoutInflater.inflate(R.layout.message_list_item_in_trans, recyclerView, false);

        // i is updated before every lookup so that, when a lookup returns null, the exception
        // names exactly that id. A missing tvTransAmount, for example, leaves i at
        // R.id.tvTransAmount.
        int i = R.id.body;
        MessagesTextView body = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.body);
        if (body != null) {
            i = R.id.body1;
            // Named body_1 locally so it does not clash with body; it becomes the body1 field.
            MessagesTextView body_1 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.body1);
            if (body_1 != null) {
                i = R.id.bodyLay;
                // bodyLay must exist but is only checked, not stored.
                if (((LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.bodyLay)) != null) {
                    i = R.id.constBody;
                    ConstraintLayout constBody = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.constBody);
                    if (constBody != null) {
                        // The cast requires the layout's top element to be a LinearLayoutCompat.
                        // It runs after the first four lookups, so a wrong root type surfaces only
                        // when those four views are present.
                        LinearLayoutCompat lnrBodyLay = (LinearLayoutCompat) inflate;

                        i = R.id.flSim;
                        FrameLayout flSim = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flSim);
                        if (flSim != null) {
                            i = R.id.ivStar;
                            AppCompatImageView ivStar = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ivStar);
                            if (ivStar != null) {
                                i = R.id.lnrBody;
                                FrameLayout lnrBody = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.lnrBody);
                                if (lnrBody != null) {
                                    i = R.id.lnrTransDetails;
                                    // lnrTransDetails and, below it, sim are presence-only checks
                                    // with no matching field.
                                    if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.lnrTransDetails)) != null) {
                                        i = R.id.sim;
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
                                                        i = R.id.transArrow;
                                                        AppCompatImageView transArrow = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.transArrow);
                                                        if (transArrow != null) {
                                                            i = R.id.tvTransAc;
                                                            MessagesTextView tvTransAc = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tvTransAc);
                                                            if (tvTransAc != null) {
                                                                i = R.id.tvTransAmount;
                                                                MessagesTextView tvTransAmount = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tvTransAmount);
                                                                if (tvTransAmount != null) {
                                                                    i = R.id.tvTransType;
                                                                    MessagesTextView tvTransType = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.tvTransType);
                                                                    if (tvTransType != null) {
                                                                        i = R.id.viewLine;
                                                                        View viewLine = ViewFinder.findChildViewById(inflate, R.id.viewLine);
                                                                        if (viewLine != null) {
                                                                            i = R.id.viewTransColor;
                                                                            View viewTransColor = ViewFinder.findChildViewById(inflate, R.id.viewTransColor);
                                                                            if (viewTransColor != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // returned non-null.
                                                                                return new MessageTransBinding(lnrBodyLay, body, body_1, constBody, flSim, ivStar, lnrBody, simIndex, status, timestamp, transArrow, tvTransAc, tvTransAmount, tvTransType, viewLine, viewTransColor);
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
                        }
                    }
                }
            }
        }
        // Any null lookup ends here. getResourceName expands i into the full resource name for the
        // NullPointerException message, which the caller receives.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
