/*
 * Binds the compose screen's layout to typed fields, so screen code can reach its views without
 * looking them up again. inflate builds the tree from R.layout.activity_compose, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each view by id under that root and
 * passes them to the constructor in parameter order. The constructor also finds two more views
 * itself and wires one alias. Four included sections get their own binding classes, each built
 * from the view found at its id.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_compose.xml, the compose screen. Callers name some views in several ways; each name is a field on the same view. */
public final class ComposeOption implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed view to
     * ConstraintLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout toolbarContainer;
    public final LinearLayout toolbarTitleContainer;
    /**
     * toolbarTitle and titleView both come from lookups of R.id.toolbarTitle in bind, and
     * toolbarSubtitle and subtitle both come from R.id.toolbarSubtitle. Renaming either id means
     * changing both lookups.
     */
    public final MessagesTextView toolbarTitle;
    public final MessagesTextView titleView;
    public final MessagesTextView toolbarSubtitle;
    public final MessagesTextView subtitle;
    public final AppCompatImageView imgBack;
    public final RecyclerView chips;
    public final LinearLayout sendAsGroup;
    public final SwitchCompat groupSwitch;
    public final MessagesTextView messagesEmpty;
    /**
     * rvMessageList, messages, messagesRecyclerView, recycler and recyclerView come from five
     * separate lookups of R.id.rvMessageList in bind.
     */
    public final RecyclerView rvMessageList;
    public final RecyclerView messages;
    public final RecyclerView messagesRecyclerView;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;
    /**
     * ivScrollDown and btnJumpDown are both looked up with R.id.ivScrollDown.
     */
    public final AppCompatImageView ivScrollDown;
    public final AppCompatImageView btnJumpDown;
    public final AppCompatImageView btnSearchNav;
    public final RecyclerView attachments;
    public final CardView cvUnblockAlert;
    /**
     * Not a bind parameter. The constructor searches for it inside cvUnblockAlert, so in the
     * layout this text must sit under that card.
     */
    public final MessagesTextView tvUnblockAlert;
    /**
     * Given the same reference as tvUnblockAlert rather than a second lookup.
     */
    public final MessagesTextView tvBlockAlert;
    /**
     * Also found by the constructor itself, under rootView, and kept only as a plain View.
     */
    public final View checkState;
    /**
     * A nested binding, built by ShortCodeOtpBinding.bind from the view found at
     * R.id.shortCodeOtpTrans.
     */
    public final ShortCodeOtpBinding shortCodeOtpTrans;
    public final LinearLayout bottomBar;
    public final LinearLayout composeBar;
    public final LinearLayout scheduledGroup;
    public final MessagesTextView scheduledTimeText;
    public final LinearLayout messageContainer;
    /**
     * message and messageInput both come from lookups of R.id.message.
     */
    public final MessagesEditText message;
    public final MessagesEditText messageInput;
    public final MessagesTextView counter;
    public final AppCompatImageView emoji;
    /**
     * btnAttach, attachButton, ivAttach and attachIcon are all looked up with R.id.attach.
     */
    public final AppCompatImageView btnAttach;
    public final AppCompatImageView attachButton;
    public final AppCompatImageView ivAttach;
    public final AppCompatImageView attachIcon;
    /**
     * btnSend, sendButton and send are all looked up with R.id.send.
     */
    public final AppCompatImageView btnSend;
    public final AppCompatImageView sendButton;
    public final AppCompatImageView send;
    public final AppCompatImageView btnSchedule;
    public final AppCompatImageView btnMore;
    /**
     * Looked up with R.id.flSim, an id that differs from the field name.
     */
    public final FrameLayout simContainer;
    /**
     * sim and simIcon both come from R.id.sim, and simIndex and simText below both come from
     * R.id.simIndex.
     */
    public final AppCompatImageView sim;
    public final AppCompatImageView simIcon;
    public final MessagesTextView simIndex;
    public final MessagesTextView simText;
    /**
     * rlEmojiView and emojiContainer are both looked up with R.id.rlEmojiView.
     */
    public final RelativeLayout rlEmojiView;
    public final RelativeLayout emojiContainer;
    /**
     * sendOptions, attachMenu and bottomLyMedia are nested bindings. Each is built by its own
     * class's bind from the view at the id of the same name.
     */
    public final SendOptionsBinding sendOptions;
    public final AttachMenuBinding attachMenu;
    public final BottomMediaBinding bottomLyMedia;

    /**
     * Stores what bind passes and derives tvUnblockAlert, tvBlockAlert and checkState. bind
     * supplies arguments by position, and many neighbours share a type, such as five RecyclerViews
     * in a row and long runs of AppCompatImageView. So adding or reordering a parameter without
     * matching bind still compiles but wires views to the wrong fields.
     */
    public ComposeOption(ConstraintLayout rootView, Toolbar toolbar, LinearLayout toolbarContainer, LinearLayout toolbarTitleContainer, MessagesTextView toolbarTitle, MessagesTextView titleView, MessagesTextView toolbarSubtitle, MessagesTextView subtitle, AppCompatImageView imgBack, RecyclerView chips, LinearLayout sendAsGroup, SwitchCompat groupSwitch, MessagesTextView messagesEmpty, RecyclerView rvMessageList, RecyclerView messages, RecyclerView messagesRecyclerView, RecyclerView recycler, RecyclerView recyclerView, AppCompatImageView ivScrollDown, AppCompatImageView btnJumpDown, AppCompatImageView btnSearchNav, RecyclerView attachments, CardView cvUnblockAlert, ShortCodeOtpBinding shortCodeOtpTrans, LinearLayout bottomBar, LinearLayout composeBar, LinearLayout scheduledGroup, MessagesTextView scheduledTimeText, LinearLayout messageContainer, MessagesEditText message, MessagesEditText messageInput, MessagesTextView counter, AppCompatImageView emoji, AppCompatImageView btnAttach, AppCompatImageView attachButton, AppCompatImageView ivAttach, AppCompatImageView attachIcon, AppCompatImageView btnSend, AppCompatImageView sendButton, AppCompatImageView send, AppCompatImageView btnSchedule, AppCompatImageView btnMore, FrameLayout simContainer, AppCompatImageView sim, AppCompatImageView simIcon, MessagesTextView simIndex, MessagesTextView simText, RelativeLayout rlEmojiView, RelativeLayout emojiContainer, SendOptionsBinding sendOptions, AttachMenuBinding attachMenu, BottomMediaBinding bottomLyMedia) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitleContainer = toolbarTitleContainer;
        this.toolbarTitle = toolbarTitle;
        this.titleView = titleView;
        this.toolbarSubtitle = toolbarSubtitle;
        this.subtitle = subtitle;
        this.imgBack = imgBack;
        this.chips = chips;
        this.sendAsGroup = sendAsGroup;
        this.groupSwitch = groupSwitch;
        this.messagesEmpty = messagesEmpty;
        this.rvMessageList = rvMessageList;
        this.messages = messages;
        this.messagesRecyclerView = messagesRecyclerView;
        this.recycler = recycler;
        this.recyclerView = recyclerView;
        this.ivScrollDown = ivScrollDown;
        this.btnJumpDown = btnJumpDown;
        this.btnSearchNav = btnSearchNav;
        this.attachments = attachments;
        this.cvUnblockAlert = cvUnblockAlert;
        // Searches the cvUnblockAlert parameter rather than rootView, which limits the lookup to
        // the card's subtree. It does not depend on the field assignment above.
        this.tvUnblockAlert = (MessagesTextView) ViewFinder.requireChildViewById(cvUnblockAlert, R.id.tvUnblockAlert);
        this.tvBlockAlert = this.tvUnblockAlert;
        this.checkState = ViewFinder.requireChildViewById(rootView, R.id.checkState);
        this.shortCodeOtpTrans = shortCodeOtpTrans;
        this.bottomBar = bottomBar;
        this.composeBar = composeBar;
        this.scheduledGroup = scheduledGroup;
        this.scheduledTimeText = scheduledTimeText;
        this.messageContainer = messageContainer;
        this.message = message;
        this.messageInput = messageInput;
        this.counter = counter;
        this.emoji = emoji;
        this.btnAttach = btnAttach;
        this.attachButton = attachButton;
        this.ivAttach = ivAttach;
        this.attachIcon = attachIcon;
        this.btnSend = btnSend;
        this.sendButton = sendButton;
        this.send = send;
        this.btnSchedule = btnSchedule;
        this.btnMore = btnMore;
        this.simContainer = simContainer;
        this.sim = sim;
        this.simIcon = simIcon;
        this.simIndex = simIndex;
        this.simText = simText;
        this.rlEmojiView = rlEmojiView;
        this.emojiContainer = emojiContainer;
        this.sendOptions = sendOptions;
        this.attachMenu = attachMenu;
        this.bottomLyMedia = bottomLyMedia;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout; the result is the same object
     * that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the inflater applies none of
     * the layout_ attributes on the root.
     */
    public static ComposeOption inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOption inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent. parent is still passed so the root gets LayoutParams from it, and
        // any attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_compose, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException. The one-argument inflate never takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout, not only one made by inflate.
     */
    public static ComposeOption bind(View rootView) {
        // Arguments follow the constructor's order exactly. Ids repeat where several fields share
        // one view; for example, R.id.rvMessageList is looked up five times and R.id.attach four
        // times. Each cast throws ClassCastException if the view at that id has a different type
        // in the layout.
        return new ComposeOption((ConstraintLayout) rootView,
                (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.toolbarContainer),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitleContainer),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarSubtitle),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarSubtitle),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.imgBack),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.chips),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.sendAsGroup),
                (SwitchCompat) ViewFinder.requireChildViewById(rootView, R.id.groupSwitch),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.messagesEmpty),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rvMessageList),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivScrollDown),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivScrollDown),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnSearchNav),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.attachments),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cvUnblockAlert),
                ShortCodeOtpBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.shortCodeOtpTrans)),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.bottomBar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.composeBar),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.scheduledGroup),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.scheduledTimeText),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.messageContainer),
                (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.message),
                (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.message),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.counter),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.emoji),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.attach),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.send),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnSchedule),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnMore),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.flSim),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.sim),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.sim),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.simIndex),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.simIndex),
                (RelativeLayout) ViewFinder.requireChildViewById(rootView, R.id.rlEmojiView),
                (RelativeLayout) ViewFinder.requireChildViewById(rootView, R.id.rlEmojiView),
                SendOptionsBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.sendOptions)),
                AttachMenuBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.attachMenu)),
                BottomMediaBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.bottomLyMedia)));
    }
}
