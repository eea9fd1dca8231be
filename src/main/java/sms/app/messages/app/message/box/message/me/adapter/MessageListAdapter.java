/*
 * Backs a RecyclerView of one conversation's messages. Each message is shown in one of three row
 * layouts: incoming, outgoing, or incoming transaction. The layout is chosen per position from
 * whether the message is the user's own and from its category type. A full bind rebuilds the
 * attachment preview adapter, then fills the body, timestamp, SIM badge, star, status line and
 * listeners, comparing each message with its neighbours in messageList. Selection is kept in two
 * parallel lists, one of content ids and one of Message objects, and is reported through
 * AttachmentCallback. Status overrides, transaction expansion, the search query and the
 * highlighted id live in fields, so full and payload rebinds redraw rows the same way.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import sms.app.messages.app.message.box.message.me.binding.MessageInBinding;
import sms.app.messages.app.message.box.message.me.binding.MessageOutBinding;
import sms.app.messages.app.message.box.message.me.binding.MessageTransBinding;
import sms.app.messages.app.message.box.message.me.click.ClickHandler;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.home.ComposeCallback;
import sms.app.messages.app.message.box.message.me.clicks.ClickDispatcher;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.purchase.PlanClickHandler;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.runnables.ActionRunnable;
import sms.app.messages.app.message.box.message.me.selection.SelectionChangeNotifier;
import sms.app.messages.app.message.box.message.me.selection.SelectionListener;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.ui.AppBarController;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

/**
 * Extends the project's BaseAdapter, so RecyclerView drives it through getItemViewType,
 * onCreateViewHolder and the two onBindViewHolder overloads with the holder types created here.
 */
public final class MessageListAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value inflates the outgoing layout.
     */
    private static final int VIEW_TYPE_MESSAGE_IN = 0;

    private static final int VIEW_TYPE_MESSAGE_IN_TRANS = 2;

    private static final int VIEW_TYPE_MESSAGE_OUT = 1;

    /**
     * English debit keywords. This pattern is tested before the credit one, so a body that matches
     * both is labelled a debit. The negative lookahead keeps the phrase 'Debit card' from counting
     * as a debit.
     */
    private static final String REGEX_TRNS_TYPE_EN = "\\b(debited|Debit(?! card)|Dr|paid|You have paid|Sent|transferred|spent|Spent|transaction\\sof|Payment\\sof)\\b";
    /**
     * Portuguese counterpart of the debit keywords; the lookahead likewise excludes 'Débito
     * cartão'.
     */
    private static final String REGEX_TRNS_TYPE_PT = "\\b(debitado|Débito(?! cartão)|Dr|pago|Você pagou|Enviado|transferido|Transferência|gasto|Pagamento|Gasto|transação\\sof|Pagamento\\sof)\\b";
    /**
     * English credit keywords, consulted only when no debit keyword matched; 'credit card' is
     * excluded by the lookahead.
     */
    private static final String REGEX_CREDIT_EN = "\\b(credited|received|deposited|credit(?! card))\\b";
    private static final String REGEX_CREDIT_PT = "\\b(creditado|recebido|depositado|crédito(?! cartão)|depósito)\\b";
    /**
     * Case-insensitive currency prefix (Rs, INR, MRP, USD or a symbol), then an optional dot and
     * space, then the number with up to two comma groups and up to two decimals, as in 'Rs.
     * 1,500.50'.
     */
    private static final String REGEX_AMOUNT_EN = "(?i)(?:(?:RS|INR|MRP|USD|\\$|£|€|₹)\\.?\\s?)(\\d+(:?\\,\\d+)?(\\,\\d+)?(\\.\\d{1,2})?)";
    /**
     * Brazilian real amounts such as 'R$ 1.234,56': R$, an optional space, one to three digits,
     * optional dot-separated thousands groups and a comma decimal part.
     */
    private static final String REGEX_AMOUNT_PT = "\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b";
    /**
     * Account or reference markers (A/c, Acct, Card ending, TXN, Ref No and similar), followed by
     * one character and a short token ending in a digit. Only where the match ends is used later,
     * to locate the account word in the body.
     */
    private static final String REGEX_ACC_EN = "((?i)A\\/C No.|(?i)Acct|(?i)Acc|(?i)Bank Account|(?i)Account No.|(?i)Bank A\\/c|(?i)A\\/c|(?i)Paytm Ref:|(?i)Account|(\\b(?i)Ac\\b)|(?i)Card ending|(?i)ending with|(?i)Credit Card|(?i)creditcard|(?i)TXN|(?i)Bank|(?i)Ref. No|(?i)Ref No|(?i)reference number|(?i)Ref Num.|(?i)Card no.|(?i)Bank Card|(?i)Folio).([0-9]|\\.|(?i)x*.[0-9]|\\**.[0-9]|[A-Z]*.[0-9])";
    /**
     * Portuguese account markers (conta, conta corrente or poupança, CPF and similar), followed by
     * whitespace and a hyphenated number such as 12345-6.
     */
    private static final String REGEX_ACC_PT = "\\b(?:conta\\s+(?:corrente|poupança)|cartão\\s+de\\s+débito|conta|CPF|Conta corrente)\\s+(\\d{4,5}-\\d{1,2}|\\d{9}-\\d{2}|\\d{5}-\\d{1})";
    /**
     * A currency symbol directly followed by digits, optional comma thousands groups and up to two
     * decimals. It is applied to the already extracted amount to find where the formatted number
     * stops.
     */
    private static final String REGEX_INDIAN_FORMAT = "((?:₹|\\$|£|€)(\\d{1,}(?:,\\d{3})*(?:\\.\\d{1,2})?))";

    /**
     * Replaced by a new AppPreference at the start of every full bind; the outgoing binder reads
     * the send delay from it.
     */
    public AppPreference appPreference;

    /**
     * Search text to mark in message bodies; null or empty turns highlighting off.
     */
    private String highlightQuery;

    /**
     * Preview adapter made by the latest setupImagesList call. bindImageParts and the click
     * handlers act on this most recent instance, not on one tied to a particular row.
     */
    private MmsPreviewAdapter imagesPartAdapter;

    /**
     * Handler created during the latest outgoing bind; clearStopHandler drops the reference.
     */
    private Handler stopHandler;

    private final Activity activity;

    private final Conversation conversation;

    private final DateFormatter dateFormatter;

    private final SimCardHelper subscriptionManager;

    private final PhoneNumberNormalizer phoneNumberUtils;

    /**
     * Receives selection updates: the selected messages, whether selection mode is on, and the
     * selected count.
     */
    private final AttachmentCallback messagesItemSelectedListener;

    /**
     * When true, clicks and long clicks on regular rows do not enter selection mode.
     */
    private final boolean isFromReplyActivity;

    /**
     * Invoked with the message and its content id at the end of each click and long click handled
     * here.
     */
    private final Function2<Message, Long, Unit> onMessageClick;

    /**
     * Callback taking a long, an int and a message; handed out through getOnMessageDelayCancel.
     */
    private final Function3<Long, Integer, Message, Unit> onMessageDelayCancel;

    /**
     * Rows in display order, so an index is an adapter position. setMessageList replaces this list
     * with a copy of the caller's list.
     */
    private ArrayList<Message> messageList;

    /**
     * Active subscriptions, loaded at construction and by refreshSubscriptions. A message's subId
     * is matched against them for the SIM badge, and their count decides whether the badge shows
     * at all.
     */
    private List<SubscriptionInfoCompat> subs;

    /**
     * Content ids of transaction messages drawn expanded to 100 lines; ids not listed are drawn
     * collapsed to 2 lines.
     */
    private ArrayList<Long> expandList;

    /**
     * Per-message override for the status line: TRUE keeps it visible, FALSE hides it, and no
     * entry leaves the default rules in updateMessageStatus.
     */
    private final HashMap<Long, Boolean> expanded;

    /**
     * Selected content ids, kept in step with selectedMessagesList. Its size is the count reported
     * to the listener, and a non-empty list means selection mode is on.
     */
    private ArrayList<Long> messagesIdSelectionList;

    private final ArrayList<Message> selectedMessagesList;

    /**
     * Receives the id list after each change made by toggleSelection and clearSelection.
     */
    private final SelectionListener selectionChanges;

    /**
     * Recipient lookup by address, used for incoming avatars and for group-chat status lines.
     */
    private final RecipientMap contactCache;

    /**
     * Content id of the message to mark activated and whose status line stays visible; -1 means no
     * message is highlighted.
     */
    private long highlight;

    /**
     * Active subscriptions are read once here; later SIM changes need refreshSubscriptions.
     */
    public MessageListAdapter(Activity activity, Conversation conversation, DateFormatter dateFormatter, SimCardHelper subscriptionManager, PhoneNumberNormalizer phoneNumberUtils, AttachmentCallback messagesItemSelectedListener, boolean isFromReplyActivity, Function2<Message, Long, Unit> onMessageClick, Function3<Long, Integer, Message, Unit> onMessageDelayCancel) {
        super();
        this.activity = activity;
        this.conversation = conversation;
        this.dateFormatter = dateFormatter;
        this.subscriptionManager = subscriptionManager;
        this.phoneNumberUtils = phoneNumberUtils;
        this.messagesItemSelectedListener = messagesItemSelectedListener;
        this.isFromReplyActivity = isFromReplyActivity;
        this.onMessageClick = onMessageClick;
        this.onMessageDelayCancel = onMessageDelayCancel;
        this.messageList = new ArrayList<>();
        this.subs = subscriptionManager.getActiveSubscriptions();
        this.expandList = new ArrayList<>();
        this.expanded = new HashMap<>();
        this.messagesIdSelectionList = new ArrayList<>();
        this.selectedMessagesList = new ArrayList<>();
        this.selectionChanges = new SelectionChangeNotifier();
        this.contactCache = new RecipientMap(this);
        this.highlight = -1L;
    }

    /**
     * Handles a tap on a regular row. toggleSelection returns false only when selection mode is
     * off and selection is not forced, and then the tap toggles the status line instead of
     * selecting. In selection mode the tap toggles the message; for MMS the change is mirrored in
     * the preview adapter and every row is rebound.
     */
    public static void handleMessageClick(MessageListAdapter messageListAdapter, Message message, View view, TextView textView, Message message2, BaseViewHolder baseViewHolder) {
        boolean selected = messageListAdapter.toggleSelection(message.getContentId(), message, false);
        if (selected) {
            view.setActivated(messageListAdapter.isMessageSelected(message.getContentId()));
            if (message.isMms()) {
                MmsPreviewAdapter mmsPreviewAdapter = messageListAdapter.imagesPartAdapter;
                mmsPreviewAdapter.updateSelection(message.getContentId());
                messageListAdapter.notifyDataSetChanged();
            }
        } else {
            // Stores the opposite of the status line's current visibility: a visible line is
            // stored as FALSE (hide) and a hidden one as TRUE (show). updateMessageStatus then
            // reads this override.
            messageListAdapter.expanded.put(message.getContentId(), textView.getVisibility() == View.VISIBLE ? false : true);
            messageListAdapter.updateMessageStatus(message, message2, textView);
        }
        // Colors and listener notifications run in both cases, so the row and its host stay in
        // step.
        messageListAdapter.applySelectionColors(baseViewHolder, message);
        messageListAdapter.messagesItemSelectedListener.onPartsLoaded(messageListAdapter.selectedMessagesList);
        if (!messageListAdapter.isFromReplyActivity) {
            // An empty selection after this tap ends selection mode.
            if (messageListAdapter.selectedMessagesList.size() == 0) {
                messageListAdapter.messagesItemSelectedListener.onSelectionChanged(false);
            }
            messageListAdapter.messagesItemSelectedListener.onPartsUpdated(messageListAdapter.messagesIdSelectionList.size(), messageListAdapter.selectedMessagesList);
        }
        // Runs in reply mode too, and also when the tap selected nothing.
        messageListAdapter.onMessageClick.invoke(message, message.getContentId());
    }

    /**
     * Logs a 'copy_otp' event and puts the message's OTP code on the clipboard.
     */
    public static void copyOtp(MessageListAdapter messageListAdapter, Message message) {
        AppUtilsKt.logEvent("copy_otp", "click", "compose", false);
        AppHelpers.copyToClipboard(messageListAdapter.activity, message.getOtpCode());
        // Newer Android versions show their own confirmation for clipboard copies
        if (Build.VERSION.SDK_INT < 33) {
            Context activity = messageListAdapter.activity;
            String string = activity.getResources().getString(R.string.toast_otp_copied);
            AppHelpers.showToast(activity, string);
        }
    }

    public static void clearStopHandler(MessageListAdapter messageListAdapter) {
        messageListAdapter.stopHandler = null;
    }

    /**
     * A long press forces the selection toggle, so it starts or extends selection mode.
     * onSelectionChanged(true) is sent first and is followed by false when the press removed the
     * last selected id. In reply mode only the click callback runs.
     */
    public static void onMessageLongClick(MessageListAdapter messageListAdapter, Message message, View view, BaseViewHolder baseViewHolder) {
        if (!messageListAdapter.isFromReplyActivity) {
            messageListAdapter.toggleSelection(message.getContentId(), message, true);
            view.setActivated(messageListAdapter.isMessageSelected(message.getContentId()));
            messageListAdapter.applySelectionColors(baseViewHolder, message);
            messageListAdapter.messagesItemSelectedListener.onPartsLoaded(messageListAdapter.selectedMessagesList);
            messageListAdapter.messagesItemSelectedListener.onSelectionChanged(true);
            if (messageListAdapter.messagesIdSelectionList.size() == 0) {
                messageListAdapter.messagesItemSelectedListener.onSelectionChanged(false);
            }
            messageListAdapter.messagesItemSelectedListener.onPartsUpdated(messageListAdapter.messagesIdSelectionList.size(), messageListAdapter.selectedMessagesList);
            if (message.isMms()) {
                MmsPreviewAdapter mmsPreviewAdapter = messageListAdapter.imagesPartAdapter;
                mmsPreviewAdapter.updateSelection(message.getContentId());
                messageListAdapter.notifyDataSetChanged();
            }
        }
        messageListAdapter.onMessageClick.invoke(message, message.getContentId());
    }

    /**
     * Flips a transaction body between 100 and 2 max lines and rotates the arrow to 90 or 0
     * degrees. The state is recorded in expandList so later binds draw the same way.
     */
    public static void toggleExpandedText(MessageListAdapter messageListAdapter, Message message, MessageTransBinding binding) {
        long contentId = message.getContentId();
        boolean contains = messageListAdapter.expandList.contains(contentId);
        View arrow = binding.transArrow;
        TextView body = binding.body;
        if (!contains) {
            body.setMaxLines(100);
            arrow.setRotation(90.0F);
            messageListAdapter.expandList.add(Long.valueOf(message.getContentId()));
        } else {
            body.setMaxLines(2);
            arrow.setRotation(0.0F);
            messageListAdapter.expandList.remove(Long.valueOf(message.getContentId()));
        }
    }

    /**
     * Handles a tap on a transaction body. When toggleSelection reports true, the position is
     * rebound so applySelectionColors repaints it. Otherwise the tap toggles expansion in the same
     * way as toggleExpandedText. Exceptions are printed, not propagated.
     */
    public static void handleTransactionBodyClick(MessageListAdapter messageListAdapter, Message message, MessageTransBinding binding, int position) {
        try {
            boolean selected = messageListAdapter.toggleSelection(message.getContentId(), message, true);
            View arrow = binding.transArrow;
            TextView body = binding.body;
            if (selected) {
                binding.constBody.setActivated(messageListAdapter.isMessageSelected(message.getContentId()));
                messageListAdapter.notifyItemChanged(position);
            } else {
                long contentId = message.getContentId();
                if (!messageListAdapter.expandList.contains(contentId)) {
                    body.setMaxLines(100);
                    arrow.setRotation(90.0F);
                    messageListAdapter.expandList.add(Long.valueOf(message.getContentId()));
                } else {
                    body.setMaxLines(2);
                    arrow.setRotation(0.0F);
                    messageListAdapter.expandList.remove(Long.valueOf(message.getContentId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that hand the adapter's live private fields, not copies, to code holding an
     * adapter reference.
     */
    public static final Conversation getConversation(MessageListAdapter messageListAdapter) {
        return messageListAdapter.conversation;
    }

    public static final Activity getActivity(MessageListAdapter messageListAdapter) {
        return messageListAdapter.activity;
    }

    public static final MmsPreviewAdapter getImagesPartAdapter(MessageListAdapter messageListAdapter) {
        return messageListAdapter.imagesPartAdapter;
    }

    public static final Function2 getOnMessageClick(MessageListAdapter messageListAdapter) {
        return messageListAdapter.onMessageClick;
    }

    public static final boolean isFromReplyActivity(MessageListAdapter messageListAdapter) {
        return messageListAdapter.isFromReplyActivity;
    }

    public static final Function3 getOnMessageDelayCancel(MessageListAdapter messageListAdapter) {
        return messageListAdapter.onMessageDelayCancel;
    }

    public static final PhoneNumberNormalizer getPhoneNumberUtils(MessageListAdapter messageListAdapter) {
        return messageListAdapter.phoneNumberUtils;
    }

    /**
     * Forces a selection toggle and reports it, without the reply-mode check or the click callback
     * that the click handlers have. The false notification follows when this toggle removed the
     * last id.
     */
    public static final void selectMessageAndNotify(MessageListAdapter messageListAdapter, Message message, BaseViewHolder baseViewHolder) {
        messageListAdapter.toggleSelection(message.getContentId(), message, true);
        messageListAdapter.applySelectionColors(baseViewHolder, message);
        messageListAdapter.messagesItemSelectedListener.onPartsLoaded(messageListAdapter.selectedMessagesList);
        messageListAdapter.messagesItemSelectedListener.onSelectionChanged(true);
        if (messageListAdapter.messagesIdSelectionList.size() == 0) {
            messageListAdapter.messagesItemSelectedListener.onSelectionChanged(false);
        }
        messageListAdapter.messagesItemSelectedListener.onPartsUpdated(messageListAdapter.messagesIdSelectionList.size(), messageListAdapter.selectedMessagesList);
    }

    /**
     * SMS rows show the raw body. For MMS, the texts of text/plain parts are kept when non-null
     * and non-blank and joined with newlines. A non-blank subject becomes the first line, with a
     * style span over it. Example: subject 'Hi' and parts 'a', ' ' and 'b' give 'Hi', 'a' and 'b'
     * on three lines, with the span on 'Hi'.
     */
    public static CharSequence getMessageBody(Message message) {
        boolean sms = message.isSms();
        CharSequence body;
        if (sms) {
            body = message.getBody();
        } else {
            if (sms) {
                throw new ElseBranchException((Object) null);
            }
            String cleansedSubject = message.getCleansedSubject();
            Iterable<MmsPart> parts = (Iterable) message.getParts();
            ArrayList<MmsPart> textParts = new ArrayList<>();
            for (MmsPart part : parts) {
                if (Objects.equals("text/plain", part.getType())) {
                    textParts.add(part);
                }
            }
            ArrayList<String> texts = new ArrayList<>();
            for (MmsPart part : textParts) {
                String text = part.getText();
                if (text != null) {
                    texts.add(text);
                }
            }
            ArrayList<String> nonBlankTexts = new ArrayList<>();
            for (String text : texts) {
                if (!StringUtils.isBlank(text)) {
                    nonBlankTexts.add(text);
                }
            }
            String s = CollectionUtils.joinToString(nonBlankTexts, "\n", null, null, null, 62);
            body = s;
            if (!StringUtils.isBlank(cleansedSubject)) {
                // When the joined text is blank, only the subject is shown and no newline is
                // appended.
                SpannableString string = new SpannableString(!StringUtils.isBlank(body) ? StringUtils.join(cleansedSubject, "\n", s) : cleansedSubject);
                string.setSpan(new StyleSpan(1), 0, cleansedSubject.length(), 17);
                body = string;
            }
        }
        return body;
    }

    @Override
    public final int getItemCount() {
        return this.messageList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            // Set before the typed binders so getAppPreference is ready when the outgoing binder
            // reads the send delay.
            setAppPreference(new AppPreference(activity));
            // Positions outside the list are ignored.
            if (position == -1 || position >= getItemCount()) {
                return;
            }
            Message message = messageList.get(position);
            Message previous = position == 0 ? null : messageList.get(position - 1);
            Message next = position == getItemCount() - 1 ? null : messageList.get(position + 1);
            // Must run before the typed binders, because bindImageParts works on the adapter this
            // call creates.
            setupImagesList(holder, message);
            if (holder instanceof MessageInHolder) {
                bindIncomingMessage((MessageInHolder) holder, message, previous, next, position);
            } else if (holder instanceof MessageBindingHolder) {
                bindOutgoingMessage((MessageBindingHolder) holder, message, previous, next, position);
            } else if (holder instanceof TextViewHolder) {
                bindTransactionMessage((TextViewHolder) holder, message, previous, next, position);
            } else {
                throw new IllegalArgumentException("Invalid ViewHolder type");
            }
        } catch (Exception e) {
            Logger2.e("TAG", "Error while data not set : " + e);
        }
    }

    /**
     * Fills an incoming row: avatar from the recipient cache, body with search highlight,
     * timestamp and SIM badge, star, OTP shortcut, status line, selection colors and listeners.
     */
    private void bindIncomingMessage(MessageInHolder holder, Message message, Message previousMessage, Message nextMessage, int position) {
        MessageInBinding binding = holder.getBinding();
        AvatarView avatarView = binding.avatar;
        avatarView.setRecipient((Recipient) this.contactCache.get(message.getAddress()));
        AvatarView avatar = binding.avatar;

        boolean groupedWithNext;
        if (nextMessage != null) {
            // The avatar appears only on the last message of a run. It is hidden when the next
            // message has the same sender and is less than 10 minutes away in either direction.
            // Example: messages at 12:00 and 12:06 from one sender hide the first avatar; with a
            // 12:15 follow-up instead, the first avatar shows.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(message.getDate() - nextMessage.getDate()));
            groupedWithNext = message.compareSender(nextMessage) && minutes < 10L;
        } else {
            groupedWithNext = false;
        }
        CoroutineLauncher.setVisibleOr(avatar, !groupedWithNext, 4);

        MessagesTextView body = binding.body;
        CoroutineLauncher.setVisible(body, message.isSms() || !StringUtils.isBlank(getMessageBody(message)));
        // Set before highlightSearchQuery, which replaces this text with a spanned copy when the
        // query matches.
        body.setText(getMessageBody(message));
        highlightSearchQuery(holder, message);

        // Gap to the previous message in whole minutes. With no previous message the date itself
        // is used, which for any real date is far above 10, so the first row shows its timestamp.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(message.getDate() - (previousMessage != null ? previousMessage.getDate() : 0L));
        MessagesTextView timestamp = binding.timestamp;
        timestamp.setText(dateFormatter.getMessageTimestamp(message.getDate()));

        // Linear search for the message's subscription among the active ones.
        SubscriptionInfoCompat subscription = null;
        for (SubscriptionInfoCompat candidate : subs) {
            if (candidate.getSubscriptionId() == message.getSubId()) {
                subscription = candidate;
                break;
            }
        }
        TextView simIndex = binding.simIndex;
        // Slots 0 and 1 are shown as '1' and '2'; any other slot, or a subscription that is no
        // longer active, shows '?'.
        if (subscription != null && subscription.getSimSlotIndex() <= 1) {
            simIndex.setText(String.valueOf(subscription.getSimSlotIndex() + 1));
        } else {
            simIndex.setText("?");
        }

        // The timestamp shows when the gap to the previous message is 10 minutes or more. Within
        // 10 minutes it shows only when the SIM differs or there is no previous message. Example:
        // same SIM, 12:00 then 12:05 hides the second timestamp; 12:00 then 12:10 shows it.
        boolean showTimestamp;
        if (minutes < 10L) {
            showTimestamp = !(previousMessage != null && message.getSubId() == previousMessage.getSubId());
        } else {
            showTimestamp = true;
        }
        CoroutineLauncher.setVisible(timestamp, showTimestamp);

        FrameLayout flSim = binding.flSim;
        // The SIM badge appears only with a visible timestamp, and only when more than one
        // subscription is active.
        CoroutineLauncher.setVisible(flSim, timestamp.getVisibility() == View.VISIBLE && subs.size() > 1);

        View ivStar = binding.ivStar;
        if (message.getStarred()) {
            if (ivStar.getVisibility() != View.VISIBLE) {
                ivStar.setVisibility(View.VISIBLE);
            }
        } else if (ivStar.getVisibility() != View.GONE) {
            ivStar.setVisibility(View.GONE);
        }

        // The OTP shortcut is only offered on the last message of the list
        View clOtpViewLay = binding.otpViewLay;
        // Besides being last, the row needs category type 2, and the shortcut shows only with a
        // non-empty OTP code. The click listener is attached even when the code is empty.
        if (position == getItemCount() - 1 && message.getMessageCatType() == 2) {
            if (message.getOtpCode().length() > 0) {
                if (clOtpViewLay.getVisibility() != View.VISIBLE) {
                    clOtpViewLay.setVisibility(View.VISIBLE);
                }
                // The code is shown wrapped in double quotes.
                binding.textView2.setText("\"" + message.getOtpCode() + "\"");
            } else if (clOtpViewLay.getVisibility() != View.GONE) {
                clOtpViewLay.setVisibility(View.GONE);
            }
            binding.otpView.setOnClickListener(new ClickHandler(7, this, message));
        } else if (clOtpViewLay.getVisibility() != View.GONE) {
            clOtpViewLay.setVisibility(View.GONE);
        }

        // Listeners are set on both the container and the body, so taps on either reach the same
        // click and long-click handlers.
        MessagesTextView status = binding.status;
        updateMessageStatus(message, nextMessage, status);
        applySelectionColors(holder, message);
        ConstraintLayout constraintMain = binding.container;
        setItemClickListeners(holder, message, nextMessage, constraintMain, status);
        setItemClickListeners(holder, message, nextMessage, body, status);
        // Only messages with parts push them into the preview adapter; for other messages the
        // adapter stays as setupImagesList created it.
        if (!message.getParts().isEmpty()) {
            bindImageParts(message);
        }
    }

    /**
     * Fills an outgoing row with the same timestamp, SIM, star, status and selection rules as the
     * incoming binder. There is no avatar or OTP shortcut, and a cancel progress is added for
     * delayed sends.
     */
    private void bindOutgoingMessage(MessageBindingHolder holder, Message message, Message previousMessage, Message nextMessage, int position) {
        MessageOutBinding binding = holder.getBinding();
        MessagesTextView body = binding.body;
        TextView simIndex = binding.simIndex;
        MessagesTextView timestamp = binding.timestamp;
        ProgressBar cancel = binding.cancelProgress;

        body.setText(getMessageBody(message));
        body.setClickable(true);
        body.setFocusable(true);
        highlightSearchQuery(holder, message);
        CoroutineLauncher.setVisible(body, message.isSms() || !StringUtils.isBlank(getMessageBody(message)));

        // A delayed message can still be cancelled until its send time
        boolean showCancel = message.isSending() && message.getDate() > System.currentTimeMillis();
        CoroutineLauncher.setVisible(cancel, showCancel);
        cancel.setProgress(2);
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper);
        // Posts an action with uptime 1000 ms as its time and keeps the handler in stopHandler,
        // which clearStopHandler later clears.
        handler.postAtTime(new ActionRunnable(this, 16), 1000L);
        this.stopHandler = handler;
        if (showCancel) {
            // Maps the sendDelay preference to the full delay in milliseconds: 1 gives 3000, 2
            // gives 5000, 3 gives 10000, and anything else gives 0.
            int sendDelay = getAppPreference().getInt(0, "sendDelay");
            int duration = sendDelay != 1
                    ? sendDelay != 2
                    ? sendDelay != 3
                    ? 0
                    : 10000
                    : 5000
                    : 3000;
            long date = message.getDate();
            long currentTimeMillis = System.currentTimeMillis();
            // Progress starts at the share of the delay already elapsed and animates to 100 over
            // the time still left. Example: a 5000 ms delay with 2000 ms left starts at (1 -
            // 2000/5000) * 100 = 60 and runs from 60 to 100 over 2000 ms.
            ObjectAnimator.ofInt(cancel, "progress", (int) ((1.0F - (float) (date - currentTimeMillis) / duration) * 100), 100)
                    .setDuration(message.getDate() - System.currentTimeMillis())
                    .start();
        }
        // The cancel view's click handler is given the message and its position.
        AppBarController.setClickListener(cancel, new PlanClickHandler(this, message, position, 2));

        long minutes = TimeUnit.MILLISECONDS.toMinutes(message.getDate() - (previousMessage != null ? previousMessage.getDate() : 0L));
        timestamp.setText(dateFormatter.getMessageTimestamp(message.getDate()));

        SubscriptionInfoCompat subscription = null;
        for (SubscriptionInfoCompat candidate : subs) {
            if (candidate.getSubscriptionId() == message.getSubId()) {
                subscription = candidate;
                break;
            }
        }
        if (subscription != null && subscription.getSimSlotIndex() <= 1) {
            simIndex.setText(String.valueOf(subscription.getSimSlotIndex() + 1));
        } else {
            simIndex.setText("?");
        }

        boolean showTimestamp;
        if (minutes < 10L) {
            showTimestamp = !(previousMessage != null && message.getSubId() == previousMessage.getSubId());
        } else {
            showTimestamp = true;
        }
        CoroutineLauncher.setVisible(timestamp, showTimestamp);

        FrameLayout flSim = binding.flSim;
        CoroutineLauncher.setVisible(flSim, timestamp.getVisibility() == View.VISIBLE && subs.size() > 1);

        View ivStar = binding.ivStar;
        if (message.getStarred()) {
            if (ivStar.getVisibility() != View.VISIBLE) {
                ivStar.setVisibility(View.VISIBLE);
            }
        } else if (ivStar.getVisibility() != View.GONE) {
            ivStar.setVisibility(View.GONE);
        }

        MessagesTextView status = binding.status;
        updateMessageStatus(message, nextMessage, status);
        applySelectionColors(holder, message);
        ConstraintLayout constraintMain = binding.container;
        setItemClickListeners(holder, message, nextMessage, constraintMain, status);
        setItemClickListeners(holder, message, nextMessage, body, status);
        if (!message.getParts().isEmpty()) {
            bindImageParts(message);
        }
    }

    /**
     * Parses the flattened body to fill the type label, amount and account fields. It then applies
     * the shared timestamp, SIM, star, status and selection logic. Newlines are replaced by spaces
     * and the body is trimmed first, so the patterns see one line.
     */
    private void bindTransactionMessage(TextViewHolder holder, Message message, Message previousMessage, Message nextMessage, int position) {
        MessageTransBinding binding = holder.getBinding();
        TextView transAc = binding.tvTransAc;
        View arrow = binding.transArrow;

        // These values are overwritten further down from expandList.
        binding.body.setMaxLines(100);
        arrow.setRotation(90.0F);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);

        String body = StringUtils.trim(StringUtils.replace(message.getBody(), "\n", " ")).toString();
        String langCode = message.getMessageLanguage();
        Logger2.d("(MessageTransactionViewHolder) messageLangCode: " + langCode);

        // Portuguese patterns are used only for "pt", English ones for everything else
        boolean isEnglish = Objects.equals(langCode, "en") || !Objects.equals(langCode, "pt");

        String typeRegexMatchRegex = isEnglish ? REGEX_TRNS_TYPE_EN : REGEX_TRNS_TYPE_PT;
        String typeRegexCreditRegex = isEnglish ? REGEX_CREDIT_EN : REGEX_CREDIT_PT;

        // Debit is tested first, so a body containing both debit and credit words is shown as a
        // debit.
        if (Pattern.compile(typeRegexMatchRegex, Pattern.CASE_INSENSITIVE).matcher(body).find()) {
            View colorView = binding.viewTransColor;
            CoroutineLauncher.setBackgroundTint(colorView, ContextCompat.getColor(activity, R.color.yes_btn_color));
            binding.tvTransType.setText(activity.getString(R.string.debit));
        } else if (Pattern.compile(typeRegexCreditRegex, Pattern.CASE_INSENSITIVE).matcher(body).find()) {
            View colorView = binding.viewTransColor;
            CoroutineLauncher.setBackgroundTint(colorView, ContextCompat.getColor(activity, R.color.no_btn_color));
            binding.tvTransType.setText(activity.getString(R.string.credit));
        }

        String amountRegexMatchRegex = isEnglish ? REGEX_AMOUNT_EN : REGEX_AMOUNT_PT;
        // Only the first amount match in the body is used.
        Matcher amMatcher = Pattern.compile(amountRegexMatchRegex).matcher(body);
        boolean amountFound = amMatcher.find();

        MessagesTextView status = binding.status;
        View constBody = binding.constBody;
        if (amountFound) {
            // The whole matched text, currency prefix included, is what gets displayed.
            String amountMatch = body.substring(amMatcher.start(), amMatcher.end());
            Matcher matcher = Pattern.compile(REGEX_INDIAN_FORMAT).matcher(amountMatch);
            boolean formatFound = matcher.find();
            TextView amountTxt = binding.tvTransAmount;
            View body1 = binding.body1;
            if (formatFound) {
                try {
                    // decimalPart is whatever follows the symbol-prefixed number inside the amount
                    // match. Example: for 'R$1.000,00' the format pattern stops after '$1.00',
                    // leaving '0,00'; that contains a comma, so the amount is shown.
                    String decimalPart = amountMatch.substring(matcher.end());
                    if (StringUtils.contains(decimalPart, ",")) {
                        amountTxt.setText(amountMatch);
                        if (constBody.getVisibility() != View.VISIBLE) {
                            constBody.setVisibility(View.VISIBLE);
                        }
                        if (body1.getVisibility() != View.GONE) {
                            body1.setVisibility(View.GONE);
                        }
                        layoutParams.setMargins((int) activity.getResources().getDimension(R.dimen._10sdp), 0, 0,
                                (int) activity.getResources().getDimension(R.dimen._2sdp));
                    } else {
                        // Without a comma, the remainder must parse as a number. A zero value
                        // hides the amount block, shows body1 and gives the status line the wider
                        // _60sdp left margin. An empty remainder, as with '₹500' where the pattern
                        // consumes everything, fails to parse and reaches the catch, which shows
                        // the amount.
                        boolean zeroAmount;
                        if (StringUtils.contains(decimalPart, ".")) {
                            zeroAmount = (int) Double.parseDouble(decimalPart) == 0;
                        } else {
                            zeroAmount = Integer.parseInt(decimalPart) == 0;
                        }
                        int leftMargin;
                        if (zeroAmount) {
                            if (constBody.getVisibility() != View.GONE) {
                                constBody.setVisibility(View.GONE);
                            }
                            if (body1.getVisibility() != View.VISIBLE) {
                                body1.setVisibility(View.VISIBLE);
                            }
                            leftMargin = (int) activity.getResources().getDimension(R.dimen._60sdp);
                        } else {
                            amountTxt.setText(amountMatch);
                            if (constBody.getVisibility() != View.VISIBLE) {
                                constBody.setVisibility(View.VISIBLE);
                            }
                            if (body1.getVisibility() != View.GONE) {
                                body1.setVisibility(View.GONE);
                            }
                            leftMargin = (int) activity.getResources().getDimension(R.dimen._10sdp);
                        }
                        layoutParams.setMargins(leftMargin, 0, 0,
                                (int) activity.getResources().getDimension(R.dimen._2sdp));
                    }
                    // Margins are applied only on these parsed paths; the catch and no-format
                    // paths leave the status line's layout params as they were.
                    status.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    amountTxt.setText(amountMatch);
                    if (constBody.getVisibility() != View.VISIBLE) {
                        constBody.setVisibility(View.VISIBLE);
                    }
                    if (body1.getVisibility() != View.GONE) {
                        body1.setVisibility(View.GONE);
                    }
                }
            } else {
                amountTxt.setText(amountMatch);
                if (constBody.getVisibility() != View.VISIBLE) {
                    constBody.setVisibility(View.VISIBLE);
                }
                if (body1.getVisibility() != View.GONE) {
                    body1.setVisibility(View.GONE);
                }
            }
        }

        // The account token is widened to the whole body word that contains it. Example: in
        // 'debited from A/c XX1234 today' the match ends inside 'XX1234'. The text from one
        // character before that end is trimmed and its first word taken, and the first body word
        // containing that word, 'XX1234', is shown. '-' is shown when nothing matches, and an
        // exception clears the field.
        String accountRegex = isEnglish ? REGEX_ACC_EN : REGEX_ACC_PT;
        Matcher acMatcher = Pattern.compile(accountRegex).matcher(body);
        if (acMatcher.find()) {
            try {
                List<String> result = StringUtils.split(body, new String[]{" "}, 0, 6);
                String acMatch = body.substring(acMatcher.end() - 1);
                List<String> find = StringUtils.split(StringUtils.trim(acMatch).toString(), new String[]{" "}, 0, 6);
                Logger2.d("acMatcher: result-> " + result + " ------ find:-> " + find);
                String accountStr;
                if (!find.isEmpty()) {
                    ArrayList<String> matches = new ArrayList<>();
                    for (String word : result) {
                        if (StringUtils.contains(word, find.get(0))) {
                            matches.add(word);
                        }
                    }
                    accountStr = !matches.isEmpty() ? matches.get(0) : "-";
                } else {
                    accountStr = "-";
                }
                transAc.setText(accountStr);
            } catch (Exception e) {
                transAc.setText("");
            }
        }

        // Expansion state comes from expandList, so it survives view recycling.
        MessagesTextView messageBody = binding.body;
        if (expandList.contains(message.getContentId())) {
            messageBody.setMaxLines(100);
            arrow.setRotation(90.0F);
        } else {
            messageBody.setMaxLines(2);
            arrow.setRotation(0.0F);
        }

        // The arrow and the body get separate dispatchers carrying the message and the binding;
        // the body's dispatcher also receives the position.
        arrow.setOnClickListener(new DispatchClickListener(this, message, binding, 2));
        messageBody.setOnClickListener(new ClickDispatcher(this, message, binding, position, 4));

        long minutes = TimeUnit.MILLISECONDS.toMinutes(message.getDate() - (previousMessage != null ? previousMessage.getDate() : 0L));
        MessagesTextView timestamp = binding.timestamp;
        timestamp.setText(dateFormatter.getMessageTimestamp(message.getDate()));

        SubscriptionInfoCompat subscription = null;
        for (SubscriptionInfoCompat candidate : subs) {
            if (candidate.getSubscriptionId() == message.getSubId()) {
                subscription = candidate;
                break;
            }
        }
        TextView simIndex = binding.simIndex;
        if (subscription != null && subscription.getSimSlotIndex() <= 1) {
            simIndex.setText(String.valueOf(subscription.getSimSlotIndex() + 1));
        } else {
            simIndex.setText("?");
        }

        boolean showTimestamp;
        if (minutes < 10L) {
            showTimestamp = !(previousMessage != null && message.getSubId() == previousMessage.getSubId());
        } else {
            showTimestamp = true;
        }
        CoroutineLauncher.setVisible(timestamp, showTimestamp);

        FrameLayout flSim = binding.flSim;
        CoroutineLauncher.setVisible(flSim, timestamp.getVisibility() == View.VISIBLE && subs.size() > 1);

        View ivStar = binding.ivStar;
        if (message.getStarred()) {
            if (ivStar.getVisibility() != View.VISIBLE) {
                ivStar.setVisibility(View.VISIBLE);
            }
        } else if (ivStar.getVisibility() != View.GONE) {
            ivStar.setVisibility(View.GONE);
        }

        // The text is set after parsing and directly before highlightSearchQuery, so the
        // highlighted spanned copy is the one that stays.
        messageBody.setText(getMessageBody(message));
        highlightSearchQuery(holder, message);
        CoroutineLauncher.setVisible(messageBody, message.isSms() || !StringUtils.isBlank(getMessageBody(message)));
        applySelectionColors(holder, message);
        updateMessageStatus(message, nextMessage, status);
        setItemClickListeners(holder, message, nextMessage, constBody, status);
        setItemClickListeners(holder, message, nextMessage, messageBody, status);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        Logger2.d("onBindViewHolder: payloads " + payloads.isEmpty());
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Logger2.d("onBindViewHolder: payload " + payloads);
            for (Object payload : payloads) {
                Message message = messageList.get(position);
                if (Objects.equals(payload, "star_message")) {
                    View starView;
                    if (holder instanceof MessageInHolder) {
                        starView = ((MessageInHolder) holder).getBinding().ivStar;
                    } else if (holder instanceof MessageBindingHolder) {
                        starView = ((MessageBindingHolder) holder).getBinding().ivStar;
                    } else if (holder instanceof TextViewHolder) {
                        starView = ((TextViewHolder) holder).getBinding().ivStar;
                    } else {
                        continue;
                    }
                    if (message.getStarred()) {
                        if (starView.getVisibility() != View.VISIBLE) {
                            starView.setVisibility(View.VISIBLE);
                        }
                    } else if (starView.getVisibility() != View.GONE) {
                        starView.setVisibility(View.GONE);
                    }
                    continue;
                }
                if (Objects.equals(payload, "message_status") && holder instanceof MessageBindingHolder) {
                    // Same neighbour rule as the full bind: the last row has no next message.
                    Message nextMessage = position == getItemCount() - 1 ? null : messageList.get(position + 1);
                    MessagesTextView status = ((MessageBindingHolder) holder).getBinding().status;
                    updateMessageStatus(message, nextMessage, status);
                }
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            if (viewType == VIEW_TYPE_MESSAGE_IN) {
                return new MessageInHolder(MessageInBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            }
            if (viewType == VIEW_TYPE_MESSAGE_OUT) {
                return new MessageBindingHolder(MessageOutBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            }
            if (viewType == VIEW_TYPE_MESSAGE_IN_TRANS) {
                return new TextViewHolder(MessageTransBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            }
            return new MessageBindingHolder(MessageOutBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } catch (Exception e) {
            e.printStackTrace();
            return new MessageBindingHolder(MessageOutBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    public final ArrayList<Message> getMessageList() {
        return this.messageList;
    }

    /**
     * Builds the status text and decides whether it shows. The text is chosen in this order:
     * sending; delivered, with the sent time; failed, in red with a failure icon; otherwise a
     * detailed timestamp. In chats with more than one recipient, that timestamp is prefixed with
     * the sender's name for other people's messages.
     */
    public final void updateMessageStatus(Message message, Message nextMessage, TextView status) {
        // Age of the message in whole minutes, used by the 10-minute delivered rule below.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - message.getDate());
        status.setTextColor(ContextCompat.getColor(activity, message.isFailedMessage() ? R.color.redColor : R.color.contactSubtitle));
        boolean visible = true;
        String string;
        if (message.isSending()) {
            string = activity.getString(R.string.message_status_sending);
        } else if (message.isDelivered()) {
            string = activity.getResources().getString(R.string.message_status_delivered, dateFormatter.getDetailedTimestamp(message.getDateSent()));
        } else if (!message.isFailedMessage()) {
            if (!message.isMe()) {
                int size = conversation != null && conversation.getRecipients() != null ? conversation.getRecipients().size() : 0;
                if (size > 1) {
                    Recipient recipient = (Recipient) contactCache.get(message.getAddress());
                    string = StringUtils.join(recipient != null ? recipient.getDisplayName() : null, " • ", dateFormatter.getDetailedTimestamp(message.getDate()));
                } else {
                    string = dateFormatter.getDetailedTimestamp(message.getDate());
                }
            } else {
                string = dateFormatter.getDetailedTimestamp(message.getDate());
            }
        } else {
            string = activity.getString(R.string.message_status_failed);
        }
        status.setText(string);
        if (message.isFailedMessage()) {
            status.setCompoundDrawablePadding(5);
            status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_msg_failed_to_send, 0, 0, 0);
        } else {
            status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Manually expanded messages and pending or failed ones always show their status
        if (!Objects.equals(expanded.get(message.getContentId()), Boolean.TRUE) && !message.isSending() && !message.isFailedMessage()) {
            if (!Objects.equals(expanded.get(message.getContentId()), Boolean.FALSE)) {
                int size = conversation != null && conversation.getRecipients() != null ? conversation.getRecipients().size() : 0;
                // With no override, the line is hidden when all of the following hold. First: the
                // chat has at most one recipient, or the message is the user's, or the next
                // message has the same sender. Second: it is not delivered, or the next one is
                // delivered, or it is over 10 minutes old. Third: it is not the highlighted
                // message. Example: a one-to-one message delivered 3 minutes ago, with the next
                // one undelivered, fails the second test, so 'Delivered' stays visible.
                if ((size <= 1 || message.isMe() || (nextMessage != null && nextMessage.compareSender(message)))
                        && (!message.isDelivered() || (nextMessage != null && nextMessage.isDelivered()) || minutes > 10L)
                        && highlight != message.getContentId()) {
                    visible = false;
                }
            } else {
                visible = false;
            }
        }
        CoroutineLauncher.setVisibleOr(status, visible, 8);
    }

    /**
     * Swaps in a new empty id list rather than clearing the old one, and empties the message list.
     * It then publishes the change, ends selection mode, reports a count of zero and rebinds every
     * row.
     */
    public final void clearSelection() {
        messagesIdSelectionList = new ArrayList<>();
        selectedMessagesList.clear();
        selectionChanges.publish(messagesIdSelectionList);
        messagesItemSelectedListener.onSelectionChanged(false);
        messagesItemSelectedListener.onPartsUpdated(messagesIdSelectionList.size(), selectedMessagesList);
        notifyDataSetChanged();
    }

    public final AppPreference getAppPreference() {
        return appPreference;
    }

    /**
     * For each id, scans backwards for the last message with that content id, removes it at the
     * index reported by indexOf and announces that single removal. Ids not in the list are
     * skipped, and later ids are looked up in the already shortened list.
     */
    public final void removeMessagesById(List selectedMessageList) {
        for (Number number : (List<Number>) selectedMessageList) {
            long contentId = number.longValue();
            ListIterator<Message> iterator = messageList.listIterator(messageList.size());
            Message message = null;
            while (iterator.hasPrevious()) {
                Message candidate = iterator.previous();
                if (candidate.getContentId() == contentId) {
                    message = candidate;
                    break;
                }
            }
            if (message != null) {
                int indexOf = messageList.indexOf(message);
                if (indexOf != -1) {
                    messageList.remove(indexOf);
                    notifyItemRemoved(indexOf);
                }
            }
        }
    }

    public final ArrayList<Long> getExpandList() {
        return this.expandList;
    }

    /**
     * Lookup by content id, so the result follows toggleSelection and clearSelection at once.
     */
    public final boolean isMessageSelected(long contentId) {
        return messagesIdSelectionList.contains(contentId);
    }

    public final ArrayList<Long> getMessagesIdSelectionList() {
        return messagesIdSelectionList;
    }

    public final ArrayList<Message> getSelectedMessagesList() {
        return selectedMessagesList;
    }

    /**
     * Marks the first occurrence of highlightQuery in the body with color and style spans over the
     * length of the query. The body is set activated when this message is the highlighted one.
     * Nothing happens when the query is null or empty, and the activated state is set even when
     * the body lacks the query.
     */
    public final void highlightSearchQuery(BaseViewHolder baseViewHolder, Message message) {
        TextView textView;
        SpannableString spannableString;
        if (baseViewHolder instanceof MessageInHolder) {
            String str = this.highlightQuery;
            if (str == null || str.length() == 0) {
                return;
            }
            MessageInBinding binding = ((MessageInHolder) baseViewHolder).getBinding();
            binding.body.setActivated(this.highlight == message.getContentId());
            CharSequence sequence = getMessageBody(message);
            if (!StringUtils.containsText(sequence, this.highlightQuery, true)) {
                return;
            }
            spannableString = new SpannableString(sequence);
            // The search starts at index 0, so only the first occurrence is marked; end is start
            // plus the query length.
            int start = StringUtils.indexOf(0, sequence.toString(), this.highlightQuery, true);
            String str2 = this.highlightQuery;
            Integer length = str2 == null ? null : Integer.valueOf(str2.length());
            int end = length.intValue() + start;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, 33);
            spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#1D6CFF")), start, end, 33);
            spannableString.setSpan(new StyleSpan(1), start, end, 33);
            textView = binding.body;
        } else if (baseViewHolder instanceof MessageBindingHolder) {
            String str = this.highlightQuery;
            if (str == null || str.length() == 0) {
                return;
            }
            MessageOutBinding binding = ((MessageBindingHolder) baseViewHolder).getBinding();
            binding.body.setActivated(this.highlight == message.getContentId());
            CharSequence sequence = getMessageBody(message);
            if (!StringUtils.containsText(sequence, this.highlightQuery, true)) {
                return;
            }
            spannableString = new SpannableString(sequence);
            int start = StringUtils.indexOf(0, sequence.toString(), this.highlightQuery, true);
            String str2 = this.highlightQuery;
            Integer length = str2 == null ? null : Integer.valueOf(str2.length());
            int end = length.intValue() + start;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, 33);
            spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#1D6CFF")), start, end, 33);
            spannableString.setSpan(new StyleSpan(1), start, end, 33);
            textView = binding.body;
        } else {
            if (!(baseViewHolder instanceof TextViewHolder)) {
                return;
            }
            String str = this.highlightQuery;
            if (str == null || str.length() == 0) {
                return;
            }
            MessageTransBinding binding = ((TextViewHolder) baseViewHolder).getBinding();
            binding.body.setActivated(this.highlight == message.getContentId());
            CharSequence sequence = getMessageBody(message);
            if (!StringUtils.containsText(sequence, this.highlightQuery, true)) {
                return;
            }
            spannableString = new SpannableString(sequence);
            int start = StringUtils.indexOf(0, sequence.toString(), this.highlightQuery, true);
            String str2 = this.highlightQuery;
            Integer length = str2 == null ? null : Integer.valueOf(str2.length());
            int end = length.intValue() + start;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, 33);
            spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#1D6CFF")), start, end, 33);
            spannableString.setSpan(new StyleSpan(1), start, end, 33);
            textView = binding.body;
        }
        textView.setText(spannableString);
    }

    /**
     * Both listeners capture the holder and the neighbour at bind time; the next message is needed
     * to recompute the status line on a tap.
     */
    public final void setItemClickListeners(BaseViewHolder baseViewHolder, Message message, Message nextMessage, View view, MessagesTextView textView) {
        view.setOnClickListener(new MessageClickListener(this, message, view, textView, nextMessage, baseViewHolder));
        view.setOnLongClickListener(new MessageLongClickListener(this, message, view, baseViewHolder));
    }

    /**
     * An unchanged id returns early. Otherwise every row is rebound, because activation and status
     * visibility both depend on this id.
     */
    public final void setHighlight(long highlight) {
        if (this.highlight == highlight) {
            return;
        }
        this.highlight = highlight;
        notifyDataSetChanged();
    }

    /**
     * An unchanged query returns early; otherwise all rows are rebound so the spans are redrawn.
     */
    public final void setHighlightQuery(String highlightQuery) {
        if (Objects.equals(this.highlightQuery, highlightQuery)) {
            return;
        }
        this.highlightQuery = highlightQuery;
        notifyDataSetChanged();
    }

    /**
     * Repaints a row from its selection state. Selected rows get the selected tint and white text.
     * Transaction rows also recolor the arrow, divider, labels and body1. Holder types other than
     * the three row types are left alone.
     */
    public final void applySelectionColors(BaseViewHolder holder, Message message) {
        int i;
        if (holder instanceof TextViewHolder) {
            MessageTransBinding binding = ((TextViewHolder) holder).getBinding();
            MessagesTextView body1;
            if (isMessageSelected(message.getContentId())) {
                ConstraintLayout constBody = binding.constBody;
                CoroutineLauncher.setBackgroundTint(constBody, ContextCompat.getColor(activity, R.color.message_body_selected));
                body1 = binding.body1;
                CoroutineLauncher.setBackgroundTint(body1, ContextCompat.getColor(activity, R.color.message_body_selected));
                AppCompatImageView transArrow = binding.transArrow;
                CoroutineLauncher.setImageTint(transArrow, ContextCompat.getColor(activity, R.color.white));
                binding.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider_transaction_selected));
                binding.tvTransType.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tvTransAc.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tvTransAmount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.body.setTextColor(ContextCompat.getColor(activity, R.color.white));
                i = R.color.white;
            } else {
                ConstraintLayout constBody = binding.constBody;
                CoroutineLauncher.setBackgroundTint(constBody, ContextCompat.getColor(activity, R.color.message_body_in_transaction));
                body1 = binding.body1;
                CoroutineLauncher.setBackgroundTint(body1, ContextCompat.getColor(activity, R.color.message_body_in_transaction));
                AppCompatImageView transArrow = binding.transArrow;
                CoroutineLauncher.setImageTint(transArrow, ContextCompat.getColor(activity, R.color.transArrowColor));
                binding.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider_transaction));
                binding.tvTransType.setTextColor(ContextCompat.getColor(activity, R.color.black_color));
                binding.tvTransAc.setTextColor(ContextCompat.getColor(activity, R.color.black_color));
                binding.tvTransAmount.setTextColor(ContextCompat.getColor(activity, R.color.black_color));
                binding.body.setTextColor(ContextCompat.getColor(activity, R.color.transTextColor));
                i = R.color.transTextColor;
            }
            body1.setTextColor(ContextCompat.getColor(activity, i));
        } else {
            MessagesTextView body;
            if (holder instanceof MessageBindingHolder) {
                MessageOutBinding binding = ((MessageBindingHolder) holder).getBinding();
                body = binding.body;
                if (isMessageSelected(message.getContentId())) {
                    CoroutineLauncher.setBackgroundTint(body, ContextCompat.getColor(activity, R.color.message_body_selected));
                    i = R.color.onlyWhiteColor;
                } else {
                    CoroutineLauncher.setBackgroundTint(body, ContextCompat.getColor(activity, R.color.message_body_out));
                    i = R.color.black_color;
                }
            } else {
                if (!(holder instanceof MessageInHolder)) {
                    return;
                }
                MessageInBinding binding = ((MessageInHolder) holder).getBinding();
                body = binding.body;
                if (isMessageSelected(message.getContentId())) {
                    CoroutineLauncher.setBackgroundTint(body, ContextCompat.getColor(activity, R.color.message_body_selected));
                    i = R.color.onlyWhiteColor;
                } else {
                    CoroutineLauncher.setBackgroundTint(body, ContextCompat.getColor(activity, R.color.message_body_in));
                    i = R.color.black_color;
                }
            }
            body.setTextColor(ContextCompat.getColor(activity, i));
        }
    }

    /** The name the bubble and reply screens' refresh coroutines use for setMessageList. */
    public final void setMessages(ArrayList<Message> messages) {
        setMessageList(messages);
    }

    /**
     * The current list is cleared, then replaced by a new ArrayList built from the argument, and
     * every row is rebound.
     */
    public final void setMessageList(ArrayList<Message> messageList) {
        this.messageList.clear();
        this.messageList = new ArrayList<>(messageList);
        notifyDataSetChanged();
    }

    /**
     * Hands the latest preview adapter every part except SMIL and plain text, as a new list, and
     * refreshes it.
     */
    public final void bindImageParts(Message message) {
        MmsPreviewAdapter mmsPreviewAdapter = this.imagesPartAdapter;
        Iterable<MmsPart> parts = (Iterable) message.getParts();
        ArrayList<MmsPart> arrayList = new ArrayList<>();
        for (MmsPart part : parts) {
            if (!Objects.equals("application/smil", part.getType()) && !Objects.equals("text/plain", part.getType())) {
                arrayList.add(part);
            }
        }
        mmsPreviewAdapter.setMessageParts(message, new ArrayList<>(arrayList));
        BaseAdapter baseAdapter = this.imagesPartAdapter;
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a new preview adapter on every bind, giving it this adapter's selection lists and
     * callbacks tied to the message and holder. It is attached with a new layout manager to the
     * attachments list of incoming and outgoing rows. For transaction rows the adapter is stored
     * but attached to nothing.
     */
    public final void setupImagesList(BaseViewHolder baseViewHolder, Message message) {
        this.imagesPartAdapter = new MmsPreviewAdapter(this.activity, this.messagesIdSelectionList, this.selectedMessagesList,
                new ComposeCallback(4, this, message), new ImagePartAction(this, message, baseViewHolder, 0),
                new ImagePartAction(this, message, baseViewHolder, 1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
        RecyclerView rvAttachments;
        if (baseViewHolder instanceof MessageBindingHolder) {
            MessageOutBinding binding = ((MessageBindingHolder) baseViewHolder).getBinding();
            binding.attachments.setAdapter(this.imagesPartAdapter);
            rvAttachments = binding.attachments;
        } else {
            if (!(baseViewHolder instanceof MessageInHolder)) {
                return;
            }
            MessageInBinding binding = ((MessageInHolder) baseViewHolder).getBinding();
            binding.attachments.setAdapter(this.imagesPartAdapter);
            rvAttachments = binding.attachments;
        }
        rvAttachments.setHasFixedSize(true);
        rvAttachments.setLayoutManager(linearLayoutManager);
    }

    /**
     * Reloads active subscriptions and rebinds every row so the SIM badges and their visibility
     * follow the change.
     */
    public final void refreshSubscriptions() {
        this.subs = this.subscriptionManager.getActiveSubscriptions();
        notifyDataSetChanged();
    }

    /**
     * Returns false only when the bubble is not active, selection is not forced and nothing is
     * selected; callers read this as 'not in selection mode'. Otherwise the id and message are
     * added or removed together and the id list is published. While the bubble is active nothing
     * changes, but true is still returned.
     */
    public final boolean toggleSelection(long contentId, Message message, boolean forceSelect) {
        int bubbleState = MessagesBubbleActivity.bubbleState;
        if (!MessagesBubbleActivity.isBubbleActive()) {
            if (!forceSelect && messagesIdSelectionList.isEmpty()) {
                return false;
            }
            if (messagesIdSelectionList.contains(contentId)) {
                messagesIdSelectionList.remove(Long.valueOf(contentId));
                selectedMessagesList.remove(message);
            } else {
                messagesIdSelectionList.add(Long.valueOf(contentId));
                selectedMessagesList.add(message);
            }
            selectionChanges.publish(messagesIdSelectionList);
        }
        return true;
    }

    /**
     * With the flag false, the message is appended and the former last row is rebound, since its
     * avatar and status depend on the new neighbour. With the flag true, the first item is dropped
     * when more than one exist and the new message is inserted at index 1: [A, B, C] becomes [B,
     * N, C], followed by a full rebind.
     */
    public final void addMessage(Message newMessage, boolean z) {
        if (z) {
            if (messageList.size() > 1) {
                messageList.remove(0);
            }
            messageList.add(1, newMessage);
            notifyDataSetChanged();
        } else {
            messageList.add(newMessage);
            notifyItemInserted(messageList.size() - 1);
            if (messageList.size() > 1) {
                notifyItemChanged(messageList.size() - 2);
            }
        }
    }

    /**
     * Replaces the message with the same content id and rebinds its row. When it is not in the
     * list, it is appended only if addIfMissing is true.
     */
    public final void updateMessage(Message message, boolean addIfMissing) {
        // Matches by content id; only the first match is replaced.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getContentId() == message.getContentId()) {
                messageList.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        if (addIfMissing) {
            addMessage(message, false);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Own messages use the outgoing layout. Other messages use the transaction layout when
        // their category type is 1, and the incoming layout otherwise.
        int viewType = VIEW_TYPE_MESSAGE_OUT;
        try {
            Message message = messageList.get(position);
            if (!message.isMe()) {
                viewType = message.getMessageCatType() == 1 ? VIEW_TYPE_MESSAGE_IN_TRANS : VIEW_TYPE_MESSAGE_IN;
            }
        } catch (Exception e) {
            // Positions that can't be resolved fall back to the outgoing layout
        }
        return viewType;
    }

    public final void setAppPreference(AppPreference appPreference) {
        this.appPreference = appPreference;
    }
}
