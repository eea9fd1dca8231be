/*
 * Gives the bubble conversation screen typed access to its toolbar, message list, unblock alert,
 * compose bar, SIM selector and emoji area, plus two nested bindings. inflate builds the tree from
 * common_msg_bubble_activity_main and always ends in bind. bind finds each child below the root,
 * binds the included short-code and bottom-media views through their own bind methods, and passes
 * everything positionally to the constructor. The constructor then finds one more view, the
 * unblock alert text, inside the alert card rather than under the root. Every field is final and
 * set once per bind.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of common_msg_bubble_activity_main.xml, the bubble conversation screen. Callers name some views in several ways; each name is a field on the same view. */
public final class BubbleViews implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout titleContainer;
    public final MessagesTextView titleView;
    public final MessagesTextView messagesEmpty;
    public final RecyclerView rvMessageList;
    /**
     * The same RecyclerView as rvMessageList: bind looks up R.id.rvMessageList for both.
     */
    public final RecyclerView recyclerView;
    public final AppCompatImageView scrollDown;
    /**
     * The same view as scrollDown; both come from R.id.ivScrollDown.
     */
    public final AppCompatImageView ivScrollDown;
    public final RecyclerView attachments;
    public final CardView cvUnblockAlert;
    /**
     * Not a constructor parameter; filled from cvUnblockAlert inside the constructor.
     */
    public final MessagesTextView tvUnblockAlert;
    /**
     * A nested binding built by ShortCodeOtpBinding.bind on the included view with id
     * shortCodeOtpTrans, so that layout's children are reached through it.
     */
    public final ShortCodeOtpBinding shortCodeOtpTrans;
    public final LinearLayout bottomBar;
    public final LinearLayout composeBar;
    public final LinearLayout scheduledGroup;
    public final MessagesTextView scheduledText;
    public final MessagesEditText message;
    public final MessagesTextView counter;
    public final AppCompatImageView emoji;
    public final AppCompatImageView clipIcon;
    public final AppCompatImageView attachIcon;
    /**
     * The same view as attachIcon, both from R.id.attach; clipIcon is a separate view with its own
     * id.
     */
    public final AppCompatImageView attachButton;
    public final FrameLayout sendCircle;
    public final AppCompatImageView sendButton;
    /**
     * The same view as sendButton, both from R.id.send; sendCircle is a separate FrameLayout.
     */
    public final AppCompatImageView send;
    public final AppCompatImageView btnSchedule;
    public final FrameLayout flSim;
    public final AppCompatImageView sim;
    public final MessagesTextView simIndex;
    public final RelativeLayout rlEmojiView;
    /**
     * A nested BottomMediaBinding from the included bottomLyMedia view; its camera, contact,
     * gallery and schedule cards are reached through it.
     */
    public final BottomMediaBinding bottomLyMedia;

    /**
     * Thirty-one parameters, many sharing a type, are matched by position, and bind passes each
     * duplicated view twice in adjacent slots. Adding or moving a view means editing this list,
     * the field list and bind together in the same order.
     */
    public BubbleViews(ConstraintLayout rootView, Toolbar toolbar, LinearLayout titleContainer, MessagesTextView titleView, MessagesTextView messagesEmpty, RecyclerView rvMessageList, RecyclerView recyclerView, AppCompatImageView scrollDown, AppCompatImageView ivScrollDown, RecyclerView attachments, CardView cvUnblockAlert, ShortCodeOtpBinding shortCodeOtpTrans, LinearLayout bottomBar, LinearLayout composeBar, LinearLayout scheduledGroup, MessagesTextView scheduledText, MessagesEditText message, MessagesTextView counter, AppCompatImageView emoji, AppCompatImageView clipIcon, AppCompatImageView attachIcon, AppCompatImageView attachButton, FrameLayout sendCircle, AppCompatImageView sendButton, AppCompatImageView send, AppCompatImageView btnSchedule, FrameLayout flSim, AppCompatImageView sim, MessagesTextView simIndex, RelativeLayout rlEmojiView, BottomMediaBinding bottomLyMedia) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
        this.messagesEmpty = messagesEmpty;
        this.rvMessageList = rvMessageList;
        this.recyclerView = recyclerView;
        this.scrollDown = scrollDown;
        this.ivScrollDown = ivScrollDown;
        this.attachments = attachments;
        this.cvUnblockAlert = cvUnblockAlert;
        // Searched under the card, not the root, so the text must sit inside cvUnblockAlert; the
        // lookup uses the parameter directly, not the field.
        this.tvUnblockAlert = (MessagesTextView) ViewFinder.requireChildViewById(cvUnblockAlert, R.id.tvUnblockAlert);
        this.shortCodeOtpTrans = shortCodeOtpTrans;
        this.bottomBar = bottomBar;
        this.composeBar = composeBar;
        this.scheduledGroup = scheduledGroup;
        this.scheduledText = scheduledText;
        this.message = message;
        this.counter = counter;
        this.emoji = emoji;
        this.clipIcon = clipIcon;
        this.attachIcon = attachIcon;
        this.attachButton = attachButton;
        this.sendCircle = sendCircle;
        this.sendButton = sendButton;
        this.send = send;
        this.btnSchedule = btnSchedule;
        this.flSim = flSim;
        this.sim = sim;
        this.simIndex = simIndex;
        this.rlEmojiView = rlEmojiView;
        this.bottomLyMedia = bottomLyMedia;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BubbleViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BubbleViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the screen root rather than the parent, which the
        // ConstraintLayout cast in bind requires.
        View root = inflater.inflate(R.layout.common_msg_bubble_activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BubbleViews bind(View rootView) {
        // Arguments are evaluated left to right, so the two nested bind calls run in place among
        // the lookups. Each duplicated id is looked up twice, giving two fields one view. For
        // example, rvMessageList and recyclerView both come from R.id.rvMessageList, so setting an
        // adapter through either field sets it on the one list.
        return new BubbleViews((ConstraintLayout) rootView,
                (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.titleContainer),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.titleView),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.messagesEmpty),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivScrollDown),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivScrollDown),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.attachments),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cvUnblockAlert),
                ShortCodeOtpBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.shortCodeOtpTrans)),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.bottomBar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.composeBar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.scheduledGroup),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.scheduledText),
                (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.message),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.counter),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.emoji),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.clipIcon),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.sendCircle),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnSchedule),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.flSim),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.sim),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.simIndex),
                (RelativeLayout) ViewFinder.requireChildViewById(rootView, R.id.rlEmojiView),
                BottomMediaBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.bottomLyMedia)));
    }
}
