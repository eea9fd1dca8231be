/*
 * Implements one Kotlin single-argument callback class whose behaviour is picked by an integer
 * kind given at construction, together with two captured objects whose types depend on that kind.
 * The kinds cover storing a feedback token, toggling the compose screen's emoji panel against the
 * soft keyboard, sorting a message into a category by its language, tidying up after messages are
 * deleted, opening an MMS part, acting on a scheduled-message menu choice, and handing search
 * results to the search screen. invoke casts first, second and its argument to whatever its branch
 * expects, so each kind must be built with matching objects or a ClassCastException follows. The
 * sorting branch runs regular expressions over the message body, writes category type, code and
 * language to the Message and the compose view model, and then redraws the message list.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.otp.OtpExtractor;
import sms.app.messages.app.message.box.message.me.ui.ActionBarHelper;
import sms.app.messages.app.message.box.message.me.keyboard.KeyboardListener;
import sms.app.messages.app.message.box.message.me.callbacks.CallbackDispatcher;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.collections.MutableCollections;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.DeleteMessagesEvent;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.sending.DeleteScheduledCoroutine;
import sms.app.messages.app.message.box.message.sending.MessageSendingService;
import sms.app.messages.app.message.box.message.sending.ScheduledMessageStore;
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiKeyboard;
import sms.app.messages.app.message.box.message.me.clicks.MenuItem2;
import sms.app.messages.app.message.box.message.me.binding.ComposeOption;
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.actions.IdFilter;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.search.SearchResultsUpdater;
import sms.app.messages.app.message.box.message.me.scheduledialog.ScheduleDialog;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

/**
 * Pairings that invoke relies on: kind 0 takes HomeActivity and a Function1, 1 takes ComposeOption
 * and ComposeActivity, 2 takes Message and ComposeActivity, 3 takes ComposeActivity and an
 * ArrayList, 4 takes MessageListAdapter and Message, 5 takes ScheduleActivity and
 * ScheduledMessage, and any other value takes SearchActivity and SearchActivityBinding.
 */
public final class ComposeCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by both invoke and analyzeSms, so a single instance only ever
     * does one of the jobs.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeCallback(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean hasQuery;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null argument fails here before anything is stored; otherwise the token is
                // saved under feedback_token first and only then passed to the callback held in
                // second.
                Intrinsics.checkNotNullParameter(str, "it");
                ((HomeActivity) this.first).backupRepository().putString("feedback_token", str);
                ((Function1) this.second).invoke(str);
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                AppUtilsKt.logEvent("bottom_emoji", "click", "compose", false);
                // With no recent emojis the first page would be empty, so the pager opens on page
                // 1 instead of page 0.
                if (EmojiKeyboard.recentEmojis.size() == 0) {
                    EmojiKeyboard.viewPager.setCurrentItem(1);
                } else {
                    EmojiKeyboard.viewPager.setCurrentItem(0);
                }
                ComposeOption composeOption = (ComposeOption) this.first;
                View emojiView = composeOption.rlEmojiView;
                MessagesEditText messagesEditText = composeOption.message;
                // 8 is View.GONE, so this branch runs when the emoji panel is hidden and the click
                // should open it.
                if (emojiView.getVisibility() == 8) {
                    ComposeActivity composeActivity = (ComposeActivity) this.second;
                    // While the soft keyboard is up, the panel is not shown here; a pending flag
                    // is set on the activity and the keyboard is hidden instead.
                    if (ActionBarHelper.isKeyboardOpen(composeActivity)) {
                        ComposeActivity.setEmojiPending(composeActivity, true);
                        Intrinsics.checkNotNullExpressionValue(messagesEditText, "message");
                        CoroutineLauncher.hideKeyboard(messagesEditText);
                    } else {
                        emojiView.setVisibility(0);
                        // Slides the panel to its resting position over 300 ms; the null listener
                        // clears any listener left on the view's animator.
                        emojiView.animate().translationY(0.0f).setDuration(300L).setListener(null);
                        View bottomMenu = composeOption.bottomLyMedia.clBottomMenu;
                        Intrinsics.checkNotNullExpressionValue(bottomMenu, "bottomLyMedia.clBottomMenu");
                        // The bottom media menu and the emoji panel are not shown together, so
                        // opening the panel hides the menu and resets the attach icon.
                        if (bottomMenu.getVisibility() != 8) {
                            bottomMenu.setVisibility(8);
                        }
                        composeOption.attachIcon.setImageResource(R.drawable.message_attach);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(emojiView, "rlEmojiView");
                    // When the panel is already open the click works as a toggle: the panel is
                    // hidden and the keyboard is brought back for typing.
                    if (emojiView.getVisibility() != 8) {
                        emojiView.setVisibility(8);
                    }
                    Intrinsics.checkNotNullExpressionValue(messagesEditText, "message");
                    CoroutineLauncher.showKeyboard(messagesEditText);
                }
                ComposeActivity composeActivity2 = (ComposeActivity) this.second;
                // A new global layout listener is added on every click, built with the activity
                // and this compose binding.
                composeActivity2.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardListener(composeActivity2, new CallbackDispatcher(10, composeActivity2, composeOption)));
                return Unit.INSTANCE;
            case 2:
                analyzeSms((String) obj);
                return Unit.INSTANCE;
            case 3:
                // The argument is the list of messages that were just deleted; each one's content
                // id is collected to match entries in the activity's own list.
                List<Message> list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list, "messages");
                try {
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSize(list));
                    for (Message message : list) {
                        arrayList.add(Long.valueOf(message.getContentId()));
                    }
                    // Removes from the activity's message list every entry that the IdFilter built
                    // from the deleted ids matches.
                    MutableCollections.removeAll(ComposeActivity.getMessages((ComposeActivity) this.first), new IdFilter(3, arrayList));
                    // When nothing is left in the thread, its notification is cancelled by thread
                    // id and the screen closes; the steps below still run before the callback
                    // returns.
                    if (ComposeActivity.getMessages((ComposeActivity) this.first).isEmpty()) {
                        MessageMarker messageMarker = ((ComposeActivity) this.first).messageMarker;
                        if (messageMarker == null) {
                            // Thrown when the activity's notification field was never set, which
                            // stops the cleanup at this point.
                            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                            throw null;
                        }
                        long currentThreadId = ComposeActivity.getThreadId((ComposeActivity) this.first);
                        NotificationHelper notificationHelper = (NotificationHelper) messageMarker;
                        notificationHelper.cancelNotification(currentThreadId);
                        ((ComposeActivity) this.first).finish();
                    }
                    ComposeActivity.exitSelectionMode((ComposeActivity) this.first);
                    ((ComposeActivity) this.first).updateSelectionUi();
                    // Reloads the thread's messages, passing the list held in second as well.
                    ComposeActivity.loadMessages((ComposeActivity) this.first, ComposeActivity.getThreadId((ComposeActivity) this.first), false, false, true, false, (ArrayList) this.second, 22);
                    // A non-empty search query means the visible list is a search result, so the
                    // search is run again over the updated messages.
                    if (ComposeActivity.getSearchQuery((ComposeActivity) this.first).length() <= 0) {
                        hasQuery = false;
                    } else {
                        hasQuery = true;
                    }
                    if (hasQuery) {
                        ((ComposeActivity) this.first).searchMessages();
                    }
                    // Tells other subscribers which thread lost messages, so screens such as the
                    // conversation list can update themselves.
                    EventBus.getDefault().post(new DeleteMessagesEvent(ComposeActivity.getThreadId((ComposeActivity) this.first), (ArrayList) this.second));
                } catch (Exception e) {
                }
                return Unit.INSTANCE;
            case 4:
                MmsPart mmsPart = (MmsPart) obj;
                Intrinsics.checkNotNullParameter(mmsPart, "it");
                MessageListAdapter messageListAdapter = (MessageListAdapter) this.first;
                // The media screen is opened with the adapter's activity as context and finds the
                // part from the thread id of the owning message and the part's own id.
                Activity activity = MessageListAdapter.getActivity(messageListAdapter);
                long threadId = ((Message) this.second).getThreadId();
                long id = mmsPart.getId();
                int i2 = ActivityHelpersKt.NONE;
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intent intent = new Intent(activity, MMSMediaActivity.class);
                intent.putExtra("threadId", threadId);
                intent.putExtra("partId", id);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                MenuItem2 menuItem2 = (MenuItem2) obj;
                Intrinsics.checkNotNullParameter(menuItem2, "it");
                ScheduleActivity scheduleActivity = (ScheduleActivity) this.first;
                // Every menu action below needs the app to be the default SMS app; otherwise the
                // user is only asked to make it the default and nothing else happens.
                PermissionChecker permissionChecker = scheduleActivity.itemListener;
                if (permissionChecker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                    throw null;
                }
                if (((AndroidPermissionChecker) permissionChecker).isDefaultSmsApp()) {
                    // Action ids: 0 sends the scheduled message now, 1 copies its body, 2 deletes
                    // it; any other id does nothing and leaves the dialog open.
                    int actionId = menuItem2.getActionId();
                    if (actionId != 0) {
                        if (actionId != 1) {
                            if (actionId == 2) {
                                AppUtilsKt.logEvent("delete", "long_click", "sched", false);
                                ScheduledMessageStore scheduledMessageStore = scheduleActivity.eventTracker;
                                if (scheduledMessageStore != null) {
                                    // Deletion runs on the background scope, so the dialog is
                                    // dismissed without waiting for the store to finish.
                                    CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new DeleteScheduledCoroutine(scheduledMessageStore, ((ScheduledMessage) this.second).getId(), null), 3);
                                    ScheduleDialog dialog = ScheduleActivity.getDialog(scheduleActivity);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("deleteScheduleMessage");
                                    throw null;
                                }
                            }
                        } else {
                            AppUtilsKt.logEvent("copy_text", "long_click", "sched", false);
                            AppHelpers.copyToClipboard(scheduleActivity, ((ScheduledMessage) this.second).getBody());
                            // On API 33 and higher no toast is shown here after the copy.
                            if (Build.VERSION.SDK_INT < 33) {
                                String string = scheduleActivity.getResources().getString(R.string.toast_copied);
                                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.toast_copied)");
                                AppHelpers.showToast(scheduleActivity, string);
                            }
                            ScheduleDialog dialog2 = ScheduleActivity.getDialog(scheduleActivity);
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                        }
                    } else {
                        AppUtilsKt.logEvent("send_now", "long_click", "sched", false);
                        MessageSendingService messageSendingService = scheduleActivity.dataPresenter;
                        if (messageSendingService != null) {
                            messageSendingService.sendScheduled(((ScheduledMessage) this.second).getId());
                            ScheduleDialog dialog3 = ScheduleActivity.getDialog(scheduleActivity);
                            if (dialog3 != null) {
                                dialog3.dismiss();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sendScheduleMessage");
                            throw null;
                        }
                    }
                } else {
                    ActivityHelpersKt.requestDefaultSms(scheduleActivity);
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "searchResults");
                // Search results are applied to the binding from the main scope, since they change
                // views.
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SearchResultsUpdater((SearchActivity) this.first, list2, (SearchActivityBinding) this.second, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Handles kind 0 the same way invoke does; for any other kind, str is a language code and
     * first is the Message to sort. Each regex runs over the body with newlines turned into spaces
     * and then trimmed, because . does not match line breaks, and the .* parts of the patterns
     * have to span the whole text. Every language except exactly "pt" uses the English patterns,
     * so "und" or "fr" is treated as English.
     */
    public final void analyzeSms(String str) {
        Pattern pattern;
        boolean useEnglish;
        boolean usePortuguese;
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                ((HomeActivity) first).backupRepository().putString("feedback_token", str);
                ((Function1) second).invoke(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                // First test: a code keyword near a stand-alone 4, 5 or 6 digit number or a 3+3
                // digit group in either order, e.g. "your code is 123 456", or in Portuguese a
                // code phrase on its own.
                if (Intrinsics.areEqual(str, "en") || !Intrinsics.areEqual(str, "pt")) {
                    pattern = Pattern.compile("(((?i)OTP)|((?i)One Time Password)|((?i)PIN)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)WhatsApp code:)|((?i)your code is)).*(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b)|(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b).*(((?i)OTP)|((?i)One Time Password)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)your code is))");
                } else {
                    pattern = Pattern.compile("\\b(?:(c\u00f3digo|C\u00f3digo)\\s*(?:de\\s*)?(?:verifica\u00e7\u00e3o|seguran\u00e7a|acesso |autentica\u00e7\u00e3o)|Usar c\u00f3digo|c\u00f3digo de transfer\u00eancia on-line|C\u00f3digo de seguran\u00e7a da transa\u00e7\u00e3o|C\u00f3digo de confirma\u00e7\u00e3o|C\u00f3digo de verifica\u00e7\u00e3o de pagamento|OTP|C\u00f3digo de Autentica\u00e7\u00e3o|utilize o c\u00f3digo|c\u00f3digo de confirma\u00e7\u00e3o|C\u00f3digo para confirma\u00e7\u00e3o|c\u00f3digo de verifica\u00e7\u00e3o|c\u00f3digo de seguran\u00e7a|Utilize o c\u00f3digo)\\b");
                }
                Message message = (Message) first;
                boolean find = pattern.matcher(StringUtils.trim(StringUtils.replace(message.getBody(), "\n", " ")).toString()).find();
                // Matches two letters or digits, a hyphen, then six letters or digits, e.g.
                // "AB-123456"; it runs over the raw body, since it has no . and line breaks do not
                // matter to it.
                Pattern codePattern = Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}");
                boolean find2 = codePattern.matcher(message.getBody()).find();
                if (Intrinsics.areEqual(str, "en") || !Intrinsics.areEqual(str, "pt")) {
                    // Flag 2 is Pattern.CASE_INSENSITIVE. The lookaheads after ^ reject the whole
                    // body if any listed word appears anywhere in it; the rest needs an account
                    // word and a transaction verb, in either order.
                    pattern = Pattern.compile("^((?!.*(?i)Prize)(?!.*(?i)Bonus)(?!.*(?i)applying)(?!.*(?i)free credit)(?!.*(?i)eligible)(?!.*(?i)Insurance)(?!.*(?i)Pre-Qualified)(?!.*(?i)verification)(?!.*(?i)easier)(?!.*(?i)instant)(?!.*(?i)Pre-approved)(?!.*(?i)Hurry)(?!.*(?i)Business)(?!.*(?i)Sale)(?!.*(?i)Redeem)(?!.*(?i)inconvenience)(?!.*(?i)REWARD)(?!.*(?i)benefit)(?!.*(?i)insufficient)(?!.*(?i)pay later)(?!.*(?i)Mutual Fund)(?!.*(?i)requested)(?!.*(?i)benefits)(?!.*(?i)save upto)(?!.*(?i)rummy)).*((((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)).*(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred))|(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred)).*(((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)))", 2);
                } else {
                    pattern = Pattern.compile("\\b(Cr\u00e9dito|D\u00e9bito|Transfer\u00eancia|Pagamento|Dep\u00f3sito|Saque de|Saque|Saldo|Retirada de|Retira|dep\u00f3sito|debitados)\\b", 2);
                }
                boolean find3 = pattern.matcher(StringUtils.trim(StringUtils.replace(message.getBody(), "\n", " ")).toString()).find();
                // Only "pt" switches to Portuguese here, the same split used for the other
                // patterns.
                if (!Intrinsics.areEqual(str, "en") && Intrinsics.areEqual(str, "pt")) {
                    useEnglish = false;
                } else {
                    useEnglish = true;
                }
                if (useEnglish) {
                    // Amount after a currency marker, e.g. "Rs. 1,250.50" or "$40"; a number
                    // without a marker is not matched.
                    pattern = Pattern.compile("(?i)(?:(?:RS|INR|MRP|USD|\\$|\u00a3|\u20ac|\u20b9)\\.?\\s?)(\\d+(:?\\,\\d+)?(\\,\\d+)?(\\.\\d{1,2})?)");
                } else {
                    // Portuguese amounts use a dot for thousands and a comma for decimals, e.g.
                    // "R$ 1.234,56".
                    pattern = Pattern.compile("\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b");
                }
                boolean find4 = pattern.matcher(StringUtils.trim(StringUtils.replace(message.getBody(), "\n", " ")).toString()).find();
                if (Intrinsics.areEqual(str, "en") || !Intrinsics.areEqual(str, "pt")) {
                    usePortuguese = false;
                } else {
                    usePortuguese = true;
                }
                if (usePortuguese) {
                    pattern = Pattern.compile("\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b");
                } else {
                    // For non-Portuguese messages this second test needs the symbol written
                    // directly before the digits, e.g. "₹500"; for "pt" it repeats the R$ test
                    // above.
                    pattern = Pattern.compile("((?:\u20b9|\\$|\u00a3|\u20ac)(\\d{1,}(?:,\\d{3})*(?:\\.\\d{1,2})?))");
                }
                boolean find5 = pattern.matcher(StringUtils.trim(StringUtils.replace(message.getBody(), "\n", " ")).toString()).find();
                String extractedCode = "";
                // The code test wins over the other tests, but only for bodies of at most 800
                // characters; a longer body that matches it falls through and can still get type 1
                // or 3.
                if (find && message.getBody().length() <= 800) {
                    message.setMessageCatType(2);
                    if (!Intrinsics.areEqual(str, "en") && Intrinsics.areEqual(str, "pt")) {
                        String body = message.getBody();
                        // The stored code comes from the extractor chosen by language, and the
                        // value read back from the message is what is sent to the view model
                        // below.
                        extractedCode = OtpExtractor.extractPortugueseOtp(body);
                    } else {
                        String body2 = message.getBody();
                        extractedCode = OtpExtractor.extractOtp(body2);
                    }
                    message.setOtpCode(extractedCode);
                    String otpCode = message.getOtpCode();
                    extractedCode = otpCode;
                } else {
                    // Messages matching no category keep their current category type
                    if (find3 && (find4 || find5) && message.getBody().length() <= 800) {
                        // Needs a transaction match plus an amount from either currency test,
                        // under the same 800-character limit; only when that fails is the
                        // hyphenated code test tried.
                        message.setMessageCatType(1);
                    } else if (find2) {
                        message.setMessageCatType(3);
                    }
                }
                // "und" is saved as "en"; the patterns above already treated it as English.
                if (Intrinsics.areEqual(str, "und")) {
                    str = "en";
                }
                ComposeActivity composeActivity = (ComposeActivity) second;
                int i2 = ComposeActivity.requestCode;
                // The view model gets the content id, the code (empty when none was found), the
                // language and the category type, whether that type was just set or was already on
                // the message.
                composeActivity.getComposeViewModel().updateMessageCategory(message.getContentId(), extractedCode, str, message.getMessageCatType());
                message.setMessageLanguage(str);
                // The list can be drawn before this result arrives, so it is drawn again with the
                // message's category and code.
                MessageListAdapter messagesAdapter = ComposeActivity.getMessagesAdapter(composeActivity);
                // The adapter may not be set yet, in which case the redraw is skipped; when it is
                // set, notifyDataSetChanged is posted to the UI thread because this method may be
                // running elsewhere.
                if (messagesAdapter != null) {
                    composeActivity.runOnUiThread(messagesAdapter::notifyDataSetChanged);
                }
                return;
        }
    }
}
