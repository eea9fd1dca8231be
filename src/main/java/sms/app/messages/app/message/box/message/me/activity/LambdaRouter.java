/*
 * A one-argument Kotlin function object that does one of many unrelated jobs, chosen by the kind
 * number fixed at construction. Each branch casts target to the type that its kind expects. invoke
 * handles some kinds itself: applying a flag, deleting a scheduled message inside a Realm write,
 * setting ad-free state from billing prefs, marking a cursor as seen, updating backup progress
 * views and returning a picked date range. It sends the rest to three helpers grouped by argument
 * type: conversations, recipient lists and integer positions. Every call returns Unit. If kind
 * does not match the target or argument type, the cast throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelKt;

import com.selrabex.common.utilities.ads.AdModuleController;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.realmmodels.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.paywall.BillingPrefs;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.managed.RealmObjectReference;
import io.realm.kotlin.MutableRealm;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.EmptyRecordB;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.backup.IndeterminateProgressState;
import sms.app.messages.app.message.box.message.me.backup.ProgressInfo;
import sms.app.messages.app.message.box.message.me.backup.ProgressState;
import sms.app.messages.app.message.box.message.me.backup.RunningIndeterminateState;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.backup.RestoreResetJob;
import sms.app.messages.app.message.box.message.sending.ConversationRefresher;
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager;
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache;
import sms.app.messages.app.message.box.message.me.binding.BackupBinding;
import sms.app.messages.app.message.box.message.me.blocklist.ConversationFlow;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.recipients.RecipientsSaver;
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver;
import sms.app.messages.app.message.box.message.me.schedule2.LoadRecipientsSuspend;
import sms.app.messages.app.message.box.message.me.starredtasks.StarredTask;
import androidx.core.util.Pair;
import sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel;
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.DateRangePickerDialogActivity;
import sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel;
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity;
import sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel;

public final class LambdaRouter extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke and in the helpers. Kinds 0 to 14 have named cases, and any other
     * value takes invoke's default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that kind casts it
     * to, for example a BlockViewModel for kind 7.
     */
    public final Object target;
    public LambdaRouter(Object obj, int i) {
        // Declares arity one to Kotlin's Lambda base, matching Function1.
        super(1);
        this.kind = i;
        this.target = obj;
    }

    /**
     * invoke calls this only for kinds 4 and 5. Kind 4 treats target as a BackupRestoreManager,
     * and every other kind treats it as a ConversationSyncManager.
     */
    public final void onConversationClicked(Conversation conversation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter(conversation, "it");
                BackupRestoreManager backupRestoreManager = (BackupRestoreManager) obj;
                // The conversation's messages are collected first, and only then is the reset job
                // launched on the main scope.
                BackupRestoreManager.collectConversationMessages(backupRestoreManager, conversation);
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new RestoreResetJob(backupRestoreManager, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(conversation, "it");
                ((ContactCache) ConversationSyncManager.getUpdateBadge((ConversationSyncManager) obj)).refresh();
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ConversationRefresher(conversation, null), 3);
                return;
        }
    }

    /**
     * Reached from invoke for kinds 7, 8, 12 and 13, and for every kind that falls to invoke's
     * default branch. All of those kinds take this helper's default branch, which treats target as
     * a StarredMessagesViewModel.
     */
    public final void onRecipientsChanged(List list) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                // Runs the block-list work on the background scope, on the default dispatcher.
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), CoroutineDispatchers.getDefault(), new ConversationFlow((BlockViewModel) obj, list, null), 2);
                return;
            case 8:
                ContactViewModel contactViewModel = (ContactViewModel) obj;
                // The contact fetch is reset before the new list is posted. postValue hands the
                // value to the main thread, so this works from any caller thread.
                ContactViewModel.resetContactFetch(contactViewModel);
                contactViewModel.getAllContact().postValue(list);
                return;
            case 12:
                // This is the only branch here that checks the list for null.
                Intrinsics.checkNotNullParameter(list, "recipientsList");
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new RecipientsSaver((ContactsObserver) obj, list, null), 3);
                return;
            case 13:
                ScheduleMessagesViewModel scheduleMessagesViewModel = (ScheduleMessagesViewModel) obj;
                // Launches in the view model's own scope, so the work is cancelled when the view
                // model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(scheduleMessagesViewModel), CoroutineDispatchers.getDefault(), new LoadRecipientsSuspend(list, null, scheduleMessagesViewModel), 2);
                return;
            default:
                StarredMessagesViewModel starredMessagesViewModel = (StarredMessagesViewModel) obj;
                // Starred-message loading also uses the view model scope and the default
                // dispatcher.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(starredMessagesViewModel), CoroutineDispatchers.getDefault(), new StarredTask(list, starredMessagesViewModel, null), 2);
                return;
        }
    }

    /**
     * invoke calls this for kinds 10, 11 and 14. Kind 14 takes the default branch and treats i as
     * a notification preview choice.
     */
    public final void onIndexChanged(int i) {
        String str;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 10:
                ((ConversationListAdapter) obj).notifyItemChanged(i, "ad_payload");
                return;
            case 11:
                HomeFilterDialog homeFilterDialog = (HomeFilterDialog) obj;
                // Ignores taps that come within a second of the previous one.
                if (SystemClock.elapsedRealtime() - HomeFilterDialog.getLastClickTime(homeFilterDialog) >= 1000) {
                    HomeFilterDialog.setLastClickTime(homeFilterDialog, (int) SystemClock.elapsedRealtime());
                    // The row's position i is also its category number (0 all ... 4 offers).
                    HomeFilterDialog.selectFilter(homeFilterDialog, i, i);
                }
                return;
            default:
                // Maps the choice to a log suffix: 0 gives name_and_msg, 1 gives name and 2 gives
                // hide_contents. Any other value also gives name_and_msg, so choice 1 logs
                // "noti_prev_name".
                if (i == 0) {
                    str = "name_and_msg";
                } else if (i == 1) {
                    str = "name";
                } else {
                    str = i == 2 ? "hide_contents" : "name_and_msg";
                }
                AppUtilsKt.logEventBasic("noti_prev_" + str, "click", "gen_noti", false);
                NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) obj;
                AppPreference appPreference = notificationSettingsActivity.getPrefs();
                long channelId = NotificationSettingsActivity.getChannelId(notificationSettingsActivity);
                // Channel id 0 writes the global key. Any other id writes a key for that channel:
                // id 42 writes "notification_previews_42". The raw index i is stored, and apply
                // writes it in the background.
                appPreference.getSharedPreferences().edit().putInt(channelId == 0 ? "notification_previews" : "notification_previews_" + channelId, i).apply();
                // The summary is redrawn after the preference edit, so it reads the new value.
                notificationSettingsActivity.updatePreviewSummary();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                // Unboxing a null argument throws NullPointerException.
                boolean booleanValue = (Boolean) obj;
                // True applies target as the event, and false passes null to applyFlag.
                BaseEvent baseEvent = booleanValue ? (BaseEvent) obj2 : null;
                MessageBaseActivity.applyFlag(baseEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableRealm realmWriteScope = (MutableRealm) obj;
                // The argument is the receiver of a blocking Realm write, so the lookup and delete
                // below run inside one transaction.
                Intrinsics.checkNotNullParameter(realmWriteScope, "$this$writeBlocking");
                ScheduledMessage scheduledMessage = (ScheduledMessage) obj2;
                if (scheduledMessage != null) {
                    // Resolves the live copy of the message inside this write transaction: null when
                    // the object is no longer valid or cannot be thawed into it.
                    ScheduledMessage latestMessage = realmWriteScope.findLatest(scheduledMessage);
                    if (latestMessage != null) {
                        // Deleting the live copy rather than the passed object keeps the delete
                        // inside this transaction. A null target or a stale object leaves the
                        // realm unchanged.
                        realmWriteScope.delete(latestMessage);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument is only checked for null. Preferences are read through target.
                Intrinsics.checkNotNullParameter((Activity) obj, "it");
                Activity activity = (Activity) obj2;
                UiPreferences uiPreferences = new UiPreferences(activity);
                boolean purchased;
                // A bought in-app product or subscription makes the app ad free.
                try {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(BillingPrefs.getPrefsName(), 0);
                    // Either flag counts as a purchase. With "inapp" false and "subs" true,
                    // purchased is true. A missing preferences object counts as false.
                    if (sharedPreferences == null || !sharedPreferences.getBoolean("inapp", false)) {
                        SharedPreferences sharedPreferences2 = activity.getSharedPreferences(BillingPrefs.getPrefsName(), 0);
                        purchased = sharedPreferences2 != null && sharedPreferences2.getBoolean("subs", false);
                    } else {
                        purchased = true;
                    }
                } catch (Exception unused) {
                    purchased = false;
                }
                if (purchased) {
                    uiPreferences.setAdsFree(true);
                    // The stored flag is read back and pushed to the ad controller. The
                    // not-purchased branch updates only the local preference.
                    boolean isAdsFree = uiPreferences.isAdsFree();
                    AdModuleController.Companion.with().setIsAppAdFree(isAdsFree);
                } else {
                    uiPreferences.setAdsFree(false);
                }
                // Subscribers are notified after every check, whether or not a purchase was found.
                EventBus.getDefault().post(new EmptyRecordB());
                return Unit.INSTANCE;
            }
            case 3:
                Intrinsics.checkNotNullParameter((Cursor) obj, "it");
                ((BooleanRef) obj2).element = true;
                return Unit.INSTANCE;
            case 4:
                onConversationClicked((Conversation) obj);
                return Unit.INSTANCE;
            case 5:
                onConversationClicked((Conversation) obj);
                return Unit.INSTANCE;
            case 6: {
                ProgressState progressState = (ProgressState) obj;
                if (progressState instanceof ProgressInfo) {
                    ProgressInfo progressInfo = (ProgressInfo) progressState;
                    BackupBinding backupBinding = (BackupBinding) obj2;
                    View view = backupBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view, "progressBar");
                    // 0 is VISIBLE and 8 is GONE. The bar shows when progress is indeterminate or
                    // max is above 0, so a determinate state with max 0 hides it.
                    view.setVisibility(progressState.isIndeterminate() || progressInfo.getMax() > 0 ? 0 : 8);
                    ProgressBar progressBar = backupBinding.progressBar;
                    // Indeterminate mode is set before max and count, so a determinate bar shows
                    // the new count against the new max.
                    progressBar.setIndeterminate(progressState.isIndeterminate());
                    progressBar.setMax(progressInfo.getMax());
                    progressBar.setProgress(progressInfo.getCount());
                } else if (progressState instanceof IndeterminateProgressState || progressState instanceof RunningIndeterminateState) {
                    View view = ((BackupBinding) obj2).progress;
                    Intrinsics.checkNotNullExpressionValue(view, "progress");
                    view.setVisibility(0);
                } else {
                    View view = ((BackupBinding) obj2).progress;
                    Intrinsics.checkNotNullExpressionValue(view, "progress");
                    view.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 7:
                onRecipientsChanged((List) obj);
                return Unit.INSTANCE;
            case 8:
                onRecipientsChanged((List) obj);
                return Unit.INSTANCE;
            case 9: {
                Pair dateRange = (Pair) obj;
                // Day-month-year pattern in the device locale. Each date is formatted from the raw
                // millis of the pair.
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Calendar startCalendar = Calendar.getInstance();
                Object first = dateRange.first;
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                startCalendar.setTimeInMillis(((Number) first).longValue());
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                Calendar endCalendar = Calendar.getInstance();
                Object second = dateRange.second;
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                Number end = (Number) second;
                endCalendar.setTimeInMillis(end.longValue());
                endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endCalendar.set(Calendar.MINUTE, 0);
                Intent intent = new Intent();
                Object start = dateRange.first;
                Intrinsics.checkNotNullExpressionValue(start, "it.first");
                intent.putExtra("startDate", dateFormat.format(new Date(((Number) start).longValue())));
                intent.putExtra("endDate", dateFormat.format(new Date(end.longValue())));
                Activity activity = (DateRangePickerDialogActivity) obj2;
                // -1 is Activity.RESULT_OK. Setting it before finish lets the caller receive both
                // date extras.
                activity.setResult(-1, intent);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 10:
                // Kinds 10, 11 and 14 all pass the boxed integer to onIndexChanged.
                onIndexChanged(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 11:
                onIndexChanged(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 and 13 go to onRecipientsChanged, like kinds 7 and 8.
                onRecipientsChanged((List) obj);
                return Unit.INSTANCE;
            case 13:
                onRecipientsChanged((List) obj);
                return Unit.INSTANCE;
            case 14:
                onIndexChanged(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // Catches every kind not listed, which onRecipientsChanged handles as the
                // starred-messages case.
                onRecipientsChanged((List) obj);
                return Unit.INSTANCE;
        }
    }
}
