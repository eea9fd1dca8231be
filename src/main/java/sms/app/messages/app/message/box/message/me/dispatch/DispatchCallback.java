/*
 * Packs many unrelated callbacks into one Kotlin single-argument function object. The integer kind
 * fixed at construction picks the behaviour, and first and second carry the objects that behaviour
 * needs. invoke(Object) casts its argument to the type its kind expects and forwards it to a
 * helper grouped by argument type: cursor mapping, progress updates, loaded message lists, view
 * clicks, string results or throwables. Each helper switches on kind again. Every path returns
 * Unit except the cursor-mapping kinds, which return a Recipient. Each kind must be built with
 * first and second of exactly the types its branch casts to, or the call fails with a
 * ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.actions.IdFilter;
import sms.app.messages.app.message.box.message.me.backup.RunningIndeterminateState;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.backup.IndeterminateProgressState;
import sms.app.messages.app.message.box.message.me.backup.ProgressSuccess;
import sms.app.messages.app.message.box.message.me.backup.ProgressInfo;
import sms.app.messages.app.message.box.message.me.backup.ProgressState;
import sms.app.messages.app.message.box.message.me.binding.BackupBinding;
import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.databinding.ConversationInfoSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.classify.ClassificationHandler;
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.MutableCollections;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.completion.CompletionTarget;
import sms.app.messages.app.message.box.message.me.conversationinfo.adapter.ConversationInfoAdapter;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiKeyboard;
import sms.app.messages.app.message.box.message.me.events.DeleteMessagesEvent;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.handlers.DelayedTaskOwner;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.keyboard.KeyboardUtils;
import sms.app.messages.app.message.box.message.me.koin.DispatchedFunction0;
import kotlin.collections.CollectionsKt;
import sms.app.messages.app.message.box.message.sending.MessageSender;
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager;
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes;
import sms.app.messages.app.message.box.message.me.mapper.CursorToRecipient;
import sms.app.messages.app.message.box.message.me.mappers.CursorToSingleMessage;
import sms.app.messages.app.message.box.message.me.notification.NotificationPoster;
import sms.app.messages.app.message.box.message.me.notification.ProgressNotification;
import sms.app.messages.app.message.box.message.me.otp.OtpExtractor;
import sms.app.messages.app.message.box.message.me.permission.PermissionListener;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.feedback2.ImagePreviewAdapter;
import sms.app.messages.app.message.box.message.me.repository.MessageSendHelper;
import sms.app.messages.app.message.box.message.me.conversationcategory.IncomingSmsHandler;
import sms.app.messages.app.message.box.message.me.repository.SendOptions;
import sms.app.messages.app.message.box.message.me.retry.PermissionRetry;
import sms.app.messages.app.message.box.message.me.shared.AppBarController;
import sms.app.messages.app.message.box.message.me.tasks.BubbleTask;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.Triple;
import sms.app.messages.app.message.box.message.me.uihelpers.ActivityUiHelper;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier;

/**
 * Single-argument function whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the values captured for that kind.
 */
public final class DispatchCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and in every helper. It never changes after construction, so
     * one instance always behaves the same way. Values not named in invoke fall to its default
     * branch, which treats the argument as a clicked View.
     */
    public final int kind;
    /**
     * Captured object whose type depends on kind, for example a Conversation for kind 19 or a
     * RestoreBackupService for kind 26.
     */
    public final Object first;
    /**
     * Second captured object. For kinds 17, 20, 21 and 23 it is the Cursor the branch actually
     * reads, in place of the invoke argument.
     */
    public final Object second;

    /**
     * The 1 passed to the Lambda superclass declares the function's arity, matching the single
     * argument accepted by invoke(Object).
     */
    public DispatchCallback(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Serves kinds 17, 21 and 23. The argument is only null-checked; the Recipient is built by
     * running the owner's CursorToRecipient mapper over the Cursor captured in second.
     */
    public final Recipient mapRecipient(Cursor cursor) {
        switch (this.kind) {
            case 17: {
                Intrinsics.checkNotNullParameter(cursor, "it");
                // Kind 17 takes its mapper from IncomingSmsHandler, kind 21 from MessageSender,
                // and every other kind (23 through invoke) from ConversationSyncManager.
                CursorToRecipient mapper = IncomingSmsHandler.getContactQuery((IncomingSmsHandler) this.first);
                Cursor source = (Cursor) this.second;
                return mapper.map(source);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(cursor, "it");
                CursorToRecipient mapper = MessageSender.getCursorToRecipient((MessageSender) this.first);
                Cursor source = (Cursor) this.second;
                return mapper.map(source);
            }
            default: {
                Intrinsics.checkNotNullParameter(cursor, "it");
                CursorToRecipient mapper = ConversationSyncManager.getCursorToRecipient((ConversationSyncManager) this.first);
                Cursor source = (Cursor) this.second;
                return mapper.map(source);
            }
        }
    }

    /**
     * Kind 25 redraws the backup screen's progress views. Every other kind (26 through invoke)
     * drives the restore service's foreground notification from the same ProgressState.
     */
    public final void onProgress(ProgressState info) {
        Boolean showProgress = null;
        int progressVisibility = 0;
        switch (this.kind) {
            case 25: {
                BackupBinding binding = (BackupBinding) this.first;
                TextView textView = binding.progressSummary;
                Intrinsics.checkNotNullExpressionValue(info, "it");
                textView.setText(AppBarController.progressText(info, (BackupActivity) this.second));
                MessagesTextView progressSummary = binding.progressSummary;
                Intrinsics.checkNotNullExpressionValue(progressSummary, "progressSummary");
                CharSequence text = progressSummary.getText();
                Intrinsics.checkNotNullExpressionValue(text, "progressSummary.text");
                // 0 and 8 are View.VISIBLE and View.GONE, so the summary line takes up no space
                // whenever progressText yields an empty string.
                progressSummary.setVisibility(text.length() > 0 ? 0 : 8);
                boolean running = info instanceof ProgressInfo;
                View progress = binding.progress;
                if (running) {
                    ProgressInfo state = running ? (ProgressInfo) info : null;
                    ProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // The bar is hidden only for a determinate state with no positive max.
                    // Example: indeterminate false and max 0 hides it. Max 50 with count 10 shows
                    // it filled to 10 of 50.
                    progressBar.setVisibility(!info.isIndeterminate() && (state != null ? state.getMax() : 0) <= 0 ? 8 : 0);
                    progressBar.setIndeterminate(info.isIndeterminate());
                    progressBar.setMax(state != null ? state.getMax() : 0);
                    progressBar.setProgress(state != null ? state.getCount() : 0);
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    // For a ProgressInfo the whole progress container stays visible only while
                    // isRunning() is true; otherwise progressVisibility becomes GONE.
                    if (state != null) {
                        showProgress = state.isRunning();
                    }
                    Intrinsics.checkNotNull(showProgress);
                    if (!showProgress) {
                        progressVisibility = 8;
                    }
                } else {
                    // The indeterminate state classes keep the container visible with
                    // progressVisibility still 0. Any other state, success included, hides the
                    // container and returns early.
                    if (!(info instanceof RunningIndeterminateState) && !(info instanceof IndeterminateProgressState)) {
                        boolean finished = info instanceof ProgressSuccess;
                        Intrinsics.checkNotNullExpressionValue(progress, "progress");
                        progress.setVisibility(8);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                }
                progress.setVisibility(progressVisibility);
                return;
            }
            default:
                // A finished restore removes the foreground notification, stops the service and
                // cancels the posted progress notification with id -1. No further notification is
                // posted.
                if (info instanceof ProgressSuccess) {
                    RestoreBackupService service = (RestoreBackupService) this.first;
                    int state = RestoreBackupService.runState;
                    service.stopForeground(true);
                    service.stopSelf();
                    Context context = service.context;
                    // context is a late-initialised property of the service. Reading it before it
                    // is set raises Kotlin's uninitialized-property exception rather than
                    // returning null.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    new NotificationPoster(context).cancel(-1);
                } else {
                    boolean running = info instanceof ProgressInfo;
                    RestoreBackupService service = (RestoreBackupService) this.first;
                    ProgressNotification notification;
                    NotificationPoster poster;
                    // Determinate progress copies max and count into the shared notification
                    // object. The other non-success states zero both and keep only the
                    // indeterminate flag and the text.
                    if (running) {
                        int state = RestoreBackupService.runState;
                        notification = service.getNotification();
                        ProgressInfo runningState = (ProgressInfo) info;
                        int max = runningState.getMax();
                        int progress = runningState.getCount();
                        boolean indeterminate = info.isIndeterminate();
                        notification.max = max;
                        notification.progress = progress;
                        notification.indeterminate = indeterminate;
                        notification.setText(AppBarController.progressText(info, service));
                        poster = (NotificationPoster) this.second;
                        // A result other than 0 (PackageManager.PERMISSION_GRANTED) for
                        // POST_NOTIFICATIONS ends this branch before posting. The fields set above
                        // still stay on the notification object for the next update.
                        if (ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS") != 0) {
                            return;
                        }
                    } else {
                        int state = RestoreBackupService.runState;
                        notification = service.getNotification();
                        boolean indeterminate = info.isIndeterminate();
                        notification.max = 0;
                        notification.progress = 0;
                        notification.indeterminate = indeterminate;
                        notification.setText(AppBarController.progressText(info, service));
                        poster = (NotificationPoster) this.second;
                    }
                    // The same ProgressNotification instance from getNotification() is rebuilt and
                    // reposted on each update, so it always reflects the latest state.
                    poster.post(notification.build());
                }
                return;
        }
    }

    /**
     * Kind 18 refreshes a conversation's latest-message data after its messages load. Every other
     * kind (28 through invoke) finishes a message deletion in the bubble activity.
     */
    public final void onMessagesLoaded(ArrayList list) {
        switch (this.kind) {
            case 18:
                Intrinsics.checkNotNullParameter(list, "msgList");
                // Only the list's last message, the thread's newest, drives the update. An empty list
                // makes the conversation reload its latest message from storage instead.
                if (!list.isEmpty()) {
                    // MMS messages skip classification: their summary and date go straight to the
                    // app's conversation repository together with the existing category, and then
                    // to the system's copy of the thread.
                    if (((Message) CollectionUtils.last(list)).isMms()) {
                        BackupRestoreManager updater = (BackupRestoreManager) this.first;
                        ConversationRepository dao = BackupRestoreManager.getConversationRepository(updater);
                        String summary = ((Message) CollectionUtils.last(list)).getSummary();
                        long date = ((Message) CollectionUtils.last(list)).getDate();
                        Conversation conversation = (Conversation) this.second;
                        long id = conversation.getId();
                        dao.updateSnippet(summary, date, conversation.getMessageCatType(), id);
                        BackupRestoreManager.updateSnippetInSystem(updater, ((Message) CollectionUtils.last(list)).getSummary(),
                                ((Message) CollectionUtils.last(list)).getDate(), conversation.getId());
                    } else {
                        String body = ((Message) CollectionUtils.last(list)).getBody();
                        BackupRestoreManager updater = (BackupRestoreManager) this.first;
                        Conversation conversation = (Conversation) this.second;
                        String title = conversation.getTitle();
                        // A text message's body and the conversation title go to classifyMessage.
                        // The ClassificationHandler built here carries the conversation, the
                        // updater and the full list on to the classification's continuation.
                        ClassificationHandler handler = new ClassificationHandler(conversation, updater, body, list, 1);
                        updater.getClass();
                        AppUtilsKt.classifyMessage(body, (Function1) new MessageClassifier(body, title, handler));
                    }
                } else {
                    BackupRestoreManager updater = (BackupRestoreManager) this.first;
                    CursorToSingleMessage queries = BackupRestoreManager.getCursorToSingleMessage(updater);
                    Conversation conversation = (Conversation) this.second;
                    long id = conversation.getId();
                    // The last-message query may return null or an empty cursor. In either case
                    // the conversation is left unchanged.
                    Cursor cursor = ((CursorToSingleMessage) queries).lastMessageCursor(id);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                CursorToSingleMessage messageQueries = BackupRestoreManager.getCursorToSingleMessage(updater);
                                ColumnIndexes columns = new ColumnIndexes(cursor);
                                Message message = ((CursorToSingleMessage) messageQueries).readMessage(cursor, columns);
                                // The conversation's date and last message are set from the stored
                                // row before classification, so they are updated even if
                                // classification later does nothing.
                                conversation.setDate(message.getDate());
                                conversation.setLastMessage(message);
                                String body = message.getBody();
                                String title = conversation.getTitle();
                                MessageClassifier callback = new MessageClassifier(conversation, updater, message, 7);
                                AppUtilsKt.classifyMessage(body, (Function1) new MessageClassifier(body, title, callback));
                            }
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CursorCloser.closeFinally(cursor, e);
                            }
                        }
                        // Closes the cursor after a normal pass. The catch path hands the caught
                        // throwable to closeFinally while rethrowing it.
                        CursorCloser.closeFinally(cursor, null);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "messages");
                try {
                    MessagesBubbleActivity activity = (MessagesBubbleActivity) this.first;
                    // Collects the content ids of the deleted messages. These ids, wrapped in an
                    // IdFilter, act as the predicate that strips matching entries from the
                    // activity's in-memory message list.
                    ArrayList ids = new ArrayList<>(CollectionHelpers.sizeOrDefault(list));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ids.add(Long.valueOf(((Message) iterator.next()).getContentId()));
                    }
                    MutableCollections.removeAll(MessagesBubbleActivity.messages(activity), new IdFilter(0, ids));
                    // finish() does not return early, so the steps below still run even when the
                    // last message was deleted and the bubble screen is closing.
                    if (MessagesBubbleActivity.messages(activity).isEmpty()) {
                        activity.finish();
                    }
                    // The selection is cleared before refresh and reload, so the redrawn list
                    // shows no stale checked items.
                    MessagesBubbleActivity.clearSelection(activity);
                    activity.refreshUi();
                    activity.loadMessages(MessagesBubbleActivity.threadId(activity), true, false);
                    // Re-enables the input controls and unfreezes the list layout so the user can
                    // interact with the screen again once deletion ends.
                    activity.binding().attachButton.setClickable(true);
                    activity.binding().emoji.setClickable(true);
                    activity.binding().message.setClickable(true);
                    activity.binding().message.setEnabled(true);
                    activity.binding().sendButton.setClickable(true);
                    activity.binding().rvMessageList.setClickable(true);
                    activity.binding().titleContainer.setClickable(true);
                    activity.binding().rvMessageList.setLayoutFrozen(false);
                    // Each toolbar action is re-enabled only if the current menu contains it,
                    // because findItem returns null for items not inflated in this state.
                    Toolbar toolbar = activity.binding().toolbar;
                    MenuItem findItem = toolbar.getMenu().findItem(R.id.add);
                    if (findItem != null) {
                        findItem.setEnabled(true);
                    }
                    MenuItem findItem2 = toolbar.getMenu().findItem(R.id.star);
                    if (findItem2 != null) {
                        findItem2.setEnabled(true);
                    }
                    MenuItem findItem3 = toolbar.getMenu().findItem(R.id.un_star);
                    if (findItem3 != null) {
                        findItem3.setEnabled(true);
                    }
                    MenuItem findItem4 = toolbar.getMenu().findItem(R.id.copy);
                    if (findItem4 != null) {
                        findItem4.setEnabled(true);
                    }
                    MenuItem findItem5 = toolbar.getMenu().findItem(R.id.delete);
                    if (findItem5 != null) {
                        findItem5.setEnabled(true);
                    }
                    MenuItem findItem6 = toolbar.getMenu().findItem(R.id.menuMenu);
                    if (findItem6 != null) {
                        findItem6.setEnabled(true);
                    }
                    MenuItem findItem7 = toolbar.getMenu().findItem(R.id.clear);
                    if (findItem7 != null) {
                        findItem7.setEnabled(true);
                    }
                    MenuItem mHomeMenuItem = toolbar.getMenu().findItem(android.R.id.home);
                    if (mHomeMenuItem != null) {
                        mHomeMenuItem.setEnabled(true);
                    }
                    // The event carries the thread id and the list captured in second, not the
                    // loaded messages received as the argument.
                    EventBus.getDefault().post(new DeleteMessagesEvent(MessagesBubbleActivity.threadId(activity), (ArrayList) this.second));
                } catch (Exception e) {
                }
                return;
        }
    }

    /**
     * Kind 4 forwards a click to an image preview's listener, kind 27 toggles the bubble screen's
     * emoji panel, and every other kind copies a conversation address.
     */
    public final void onViewClicked(View view) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                // The adapter's click listener runs only when the captured string is empty. A
                // non-empty string makes the click do nothing.
                if (((String) this.first).length() == 0) {
                    ((ImagePreviewAdapter) this.second).getOnClickListener().invoke();
                }
                return;
            case 27: {
                Intrinsics.checkNotNullParameter(view, "it");
                AppUtilsKt.logEvent("bottom_emoji", "click", "msg_bubble", false);
                // The emoji pager opens on page 0 when recent emojis exist and on page 1 when
                // there are none, so the user never lands on an empty recents page.
                if (EmojiKeyboard.recentEmojis.size() == 0) {
                    EmojiKeyboard.viewPager.setCurrentItem(1);
                } else {
                    EmojiKeyboard.viewPager.setCurrentItem(0);
                }
                BubbleViews views = (BubbleViews) this.first;
                int visibility = views.rlEmojiView.getVisibility();
                MessagesEditText message = views.message;
                View rlEmojiView = views.rlEmojiView;
                if (visibility == 8) {
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    // While the soft keyboard is up, the panel is not shown now; the activity only
                    // gets its pending-emoji flag set to true.
                    if (KeyboardUtils.isKeyboardVisible(message)) {
                        MessagesBubbleActivity.setPendingEmoji((MessagesBubbleActivity) this.second, true);
                    } else {
                        rlEmojiView.setVisibility(0);
                        // Shows the panel and slides it to translationY 0 over 300 ms. The null
                        // listener clears any listener left from an earlier animation on the same
                        // view.
                        rlEmojiView.animate().translationY(0.0f).setDuration(300L).setListener(null);
                        View clBottomMenu = views.bottomLyMedia.clBottomMenu;
                        Intrinsics.checkNotNullExpressionValue(clBottomMenu, "bottomLyMedia.clBottomMenu");
                        if (clBottomMenu.getVisibility() != 8) {
                            clBottomMenu.setVisibility(8);
                        }
                        views.attachButton.setImageResource(R.drawable.message_attach);
                    }
                } else {
                    // A second press while the panel is showing hides it and brings the keyboard
                    // back, so the control switches between emoji and text input.
                    Intrinsics.checkNotNullExpressionValue(rlEmojiView, "rlEmojiView");
                    if (rlEmojiView.getVisibility() != 8) {
                        rlEmojiView.setVisibility(8);
                    }
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    KeyboardUtils.showKeyboard(message);
                }
                // Whichever branch ran, a BubbleTask of type 9 is queued through runWhenReady with
                // the activity and the views.
                MessagesBubbleActivity activity = (MessagesBubbleActivity) this.second;
                ActivityUiHelper.runWhenReady(activity, new BubbleTask(9, activity, views));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Passes the address view's title as text to the adapter's copy callback.
                // String.valueOf turns a null title into the text "null".
                ConversationInfoAdapter.getCopyClick((ConversationInfoAdapter) this.first)
                        .invoke(String.valueOf(((ConversationInfoSettingsBinding) this.second).address.getTitle()));
                return;
        }
    }

    /**
     * Kind 19 classifies a conversation's snippet using regex sets chosen by language code. Every
     * other kind (24 through invoke) stores a feedback token and passes it on.
     */
    public final void onStringResult(String value) {
        switch (this.kind) {
            case 19: {
                Intrinsics.checkNotNullParameter(value, "languageCode");
                // OTP pattern, transaction keyword pattern, amount pattern
                Triple patterns;
                // Only "pt" selects the Portuguese patterns. Any other code, "en" included, uses
                // the English set, which marks case-insensitivity inline.
                if (Intrinsics.areEqual(value, "pt")) {
                    patterns = new Triple("\\b(?:(c\u00f3digo|C\u00f3digo)\\s*(?:de\\s*)?(?:verifica\u00e7\u00e3o|seguran\u00e7a|acesso |autentica\u00e7\u00e3o)|Usar c\u00f3digo|c\u00f3digo de transfer\u00eancia on-line|C\u00f3digo de seguran\u00e7a da transa\u00e7\u00e3o|C\u00f3digo de confirma\u00e7\u00e3o|C\u00f3digo de verifica\u00e7\u00e3o de pagamento|OTP|C\u00f3digo de Autentica\u00e7\u00e3o|utilize o c\u00f3digo|c\u00f3digo de confirma\u00e7\u00e3o|C\u00f3digo para confirma\u00e7\u00e3o|c\u00f3digo de verifica\u00e7\u00e3o|c\u00f3digo de seguran\u00e7a|Utilize o c\u00f3digo)\\b",
                            "\\b(Cr\u00e9dito|D\u00e9bito|Transfer\u00eancia|Pagamento|Dep\u00f3sito|Saque de|Saque|Saldo|Retirada de|Retira|dep\u00f3sito|debitados)\\b",
                            "\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b");
                } else {
                    patterns = new Triple("(((?i)OTP)|((?i)One Time Password)|((?i)PIN)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)WhatsApp code:)|((?i)your code is)).*(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b)|(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b).*(((?i)OTP)|((?i)One Time Password)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)your code is))",
                            "^((?!.*(?i)Prize)(?!.*(?i)Bonus)(?!.*(?i)applying)(?!.*(?i)free credit)(?!.*(?i)eligible)(?!.*(?i)Insurance)(?!.*(?i)Pre-Qualified)(?!.*(?i)verification)(?!.*(?i)easier)(?!.*(?i)instant)(?!.*(?i)Pre-approved)(?!.*(?i)Hurry)(?!.*(?i)Business)(?!.*(?i)Sale)(?!.*(?i)Redeem)(?!.*(?i)inconvenience)(?!.*(?i)REWARD)(?!.*(?i)benefit)(?!.*(?i)insufficient)(?!.*(?i)pay later)(?!.*(?i)Mutual Fund)(?!.*(?i)requested)(?!.*(?i)benefits)(?!.*(?i)save upto)(?!.*(?i)rummy)).*((((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)).*(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred))|(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred)).*(((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)))",
                            "(?i)(?:(?:RS|INR|MRP|USD|\\$|\u00a3|\u20ac|\u20b9)\\.?\\s?)(\\d+(:?\\,\\d+)?(\\,\\d+)?(\\.\\d{1,2})?)");
                }
                String str = (String) patterns.getFirst();
                String str2 = (String) patterns.getSecond();
                String str3 = (String) patterns.getThird();
                Conversation conversation = (Conversation) this.first;
                // Newlines become spaces and the ends are trimmed, so keyword-then-number patterns
                // joined by ".*" can match across what were separate lines.
                String normalized = StringUtils.trim(StringUtils.replace(conversation.getSnippet(), "\n", " ")).toString();
                // 1: transaction, 2: OTP, 3: sender in "XX-XXXXXX" form, 0: other
                int category = 2;
                // Flag 2 is Pattern.CASE_INSENSITIVE, applied to the transaction-keyword pattern
                // only. The amount and OTP patterns use only their own inline flags.
                boolean matches = Pattern.compile(str2, 2).matcher(normalized).find();
                boolean matches2 = Pattern.compile(str3).matcher(normalized).find();
                boolean matches3 = Pattern.compile(str).matcher(normalized).find();
                // A transaction needs both a keyword and an amount, and takes priority over OTP.
                // Example: "Rs. 500 debited from your A/c" with "en" matches "debited ... A/c" and
                // "Rs. 500", so the category is 1. The 800-character limit is checked on the raw
                // snippet, not the normalized one.
                if (matches && matches2 && conversation.getSnippet().length() <= 800) {
                    category = 1;
                } else if (matches3 && conversation.getSnippet().length() <= 800) {
                    // The condition reduces to "not pt": the Portuguese extractor runs only for
                    // "pt", and every other language code uses the default extractor.
                    conversation.setOtpCode(Intrinsics.areEqual(value, "en") || !Intrinsics.areEqual(value, "pt")
                            ? OtpExtractor.extractCode(conversation.getSnippet())
                            : OtpExtractor.extractCodePortuguese(conversation.getSnippet()));
                } else {
                    // find() searches the title for the pattern anywhere in it. Example: the title
                    // "AB-BANKXY" matches, two characters, a dash and six characters, giving 3; a
                    // plain phone number gives 0.
                    category = Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}").matcher(conversation.getTitle()).find()
                            ? 3 : 0;
                }
                // The category is set on the in-memory conversation first, then read back from it
                // when the repository row for the thread id is updated.
                conversation.setMessageCatType(category);
                ConversationRepository dao = DataSource.repository((DataSource) this.second);
                long threadId = conversation.getId();
                dao.updateCategory(conversation.getMessageCatType(), threadId);
                return;
            }
            default:
                // The token is saved in app preferences under "feedback_token" before the captured
                // callback receives it, so the callback can read it back.
                Intrinsics.checkNotNullParameter(value, "it");
                ((DeepLinkRedirectActivity) this.first).getAppPrefs().putString("feedback_token", value);
                ((Function1) this.second).invoke(value);
                return;
        }
    }

    /**
     * Single entry point for all kinds. It casts the raw argument to the type its kind expects and
     * returns either Unit or, for kinds 17, 21 and 23, the mapped Recipient.
     */
    @Override
    public final Object invoke(Object obj) {
        Object result = null;
        switch (this.kind) {
            case 4:
                onViewClicked((View) obj);
                return Unit.INSTANCE;
            case 13:
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            case 14:
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            case 15:
                // Unboxes the permission result. If granted, the listener is notified directly. If
                // refused, the activity shows its permission dialog with a PermissionRetry for the
                // same listener, so the request can be made again.
                if ((Boolean) obj) {
                    MessageBaseActivity.grantPermission((PermissionListener) this.first);
                } else {
                    MessageBaseActivity activity = (MessageBaseActivity) this.second;
                    PermissionListener listener = (PermissionListener) this.first;
                    MessageBaseActivity.showPermissionDialog(activity, listener, new PermissionRetry(listener, 0));
                }
                return Unit.INSTANCE;
            case 16: {
                Message message = (Message) obj;
                // A null message skips sending. Otherwise it is sent to its single address in its
                // own thread with the subscription id from SendOptions, and a DispatchedFunction0
                // of type 27 is passed for the helper and the message.
                if (message != null) {
                    MessageSendHelper helper = (MessageSendHelper) this.first;
                    MessageSendHelper.sender(helper).send(MessageSendHelper.context(helper), ((SendOptions) this.second).subId(),
                            message.getThreadId(), CollectionsKt.listOf(message.getAddress()), new DispatchedFunction0(27, helper, message));
                }
                return Unit.INSTANCE;
            }
            case 17:
                return mapRecipient((Cursor) obj);
            case 18:
                onMessagesLoaded((ArrayList) obj);
                return Unit.INSTANCE;
            case 19:
                onStringResult((String) obj);
                return Unit.INSTANCE;
            case 20: {
                // The argument is only null-checked. The captured DataSource and captured Cursor
                // are wrapped in a DispatchedFunction0 of type 29 and run through runSafely with
                // true.
                Intrinsics.checkNotNullParameter((Cursor) obj, "it");
                DataSource dataSource = (DataSource) this.first;
                Cursor cursor = (Cursor) this.second;
                CoroutineScopes.runSafely(true, new DispatchedFunction0(29, dataSource, cursor));
                return Unit.INSTANCE;
            }
            case 21:
                return mapRecipient((Cursor) obj);
            case 22: {
                // Passes the captured message to the captured callback first. The received
                // conversation and then the full conversation list are refreshed only after that.
                Conversation conversation = (Conversation) obj;
                Intrinsics.checkNotNullParameter(conversation, "it");
                ((Function1) this.first).invoke((Message) this.second);
                CoroutineScopes.refreshReceiveConversations(conversation);
                CoroutineScopes.refreshConversations();
                return Unit.INSTANCE;
            }
            case 23:
                return mapRecipient((Cursor) obj);
            case 24:
                onStringResult((String) obj);
                return Unit.INSTANCE;
            case 25:
                onProgress((ProgressState) obj);
                return Unit.INSTANCE;
            case 26:
                onProgress((ProgressState) obj);
                return Unit.INSTANCE;
            case 27:
                onViewClicked((View) obj);
                return Unit.INSTANCE;
            case 28:
                onMessagesLoaded((ArrayList) obj);
                return Unit.INSTANCE;
            // Kind 23 never gets here because it has its own branch. This branch catches kinds not
            // named above and treats the argument as a View.
            default:
                onViewClicked((View) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Reached through invoke(Object) for kinds 13 and 14. The throwable itself is never inspected.
     */
    public final void invoke(Throwable e) {
        switch (this.kind) {
            case 13:
                // Kind 13 removes the captured Runnable from the owner's handler, so a delayed
                // task still pending does not run after completion.
                DelayedTaskOwner.handler((DelayedTaskOwner) this.first).removeCallbacks((Runnable) this.second);
                return;
            // Every other kind (14 through invoke) notifies the captured CompletionTarget, passing
            // second as the completion value.
            default:
                ((CompletionTarget) this.first).onCompletion(this.second);
                return;
        }
    }
}
