/*
 * Routes the one-argument callbacks of the conversation info screen through a single Function1,
 * where the mode fixed at construction picks the work. invoke casts the argument to the type the
 * mode expects and passes it to one of four helpers. Each helper switches on the same mode again,
 * so a mode must match a case in both switches. List modes replace the adapter data. String modes
 * rename, dial, open the name dialog or hand off to ActionLambda. Long and boolean modes open
 * screens or dialogs, or start background coroutines.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.sending.ActionLambda;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.events.ThreadKey;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.tasks.RenameConversationCoroutine;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;

// One class for several callbacks of the conversation info screen; mode selects which one runs.
public final class ConversationInfoCallback extends Lambda implements Function1 {
    /**
     * Selector set once in the constructor. invoke and every helper read it, so one instance
     * always takes the same branch.
     */
    public final int mode;
    /**
     * Screen the callback acts on. Its adapter, view model and thread id are read through static
     * accessors on ConversationInfoActivity.
     */
    public final ConversationInfoActivity activity;

    public ConversationInfoCallback(ConversationInfoActivity activity, int mode) {
        // Arity 1 tells the Kotlin Lambda base this is a one-argument function, matching
        // Function1.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Reached from invoke for modes 0 to 6 and 11, and every branch runs the same statement. The
     * list is copied into a new ArrayList before setData, so the adapter holds its own list and
     * later adds or removes on the caller's list do not reach it. A null list throws
     * NullPointerException from the ArrayList constructor.
     */
    public final void updateItems(List list) {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;
        switch (mode) {
            case 0:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 1:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 2:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 3:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 4:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 5:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            case 6:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
            default:
                ConversationInfoActivity.getConversationInfoAdapterOf(activity).setData(new ArrayList((Collection) list));
                return;
        }
    }

    /**
     * Reached for modes 7, 12, 14 and 15. The string is the new name for mode 7 and the number to
     * dial for mode 12. For mode 14 it goes unchanged to the name dialog, and for mode 15 to
     * ActionLambda.
     */
    public final void handleAction(String name) {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;
        switch (mode) {
            case 7:
                ConversationInfoViewModel model = ConversationInfoActivity.getConvInfoViewModelOf(activity);
                long threadId = ConversationInfoActivity.getThreadIdOf(activity);
                // The rename runs on the background scope, and the event and delayed runnable
                // below are posted at once without waiting for it to finish.
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new RenameConversationCoroutine(model, threadId, name, null), 3);
                EventBus eventBus = EventBus.getDefault();
                long threadIdForEvent = ConversationInfoActivity.getThreadIdOf(activity);
                // ThreadKey carries the thread id and the new name to EventBus subscribers.
                eventBus.post(new ThreadKey(threadIdForEvent, name));
                // The Handler binds to the calling thread's Looper, so this branch must run on a
                // thread that has one. NavigationRunnable then runs on that thread 2000 ms later.
                Looper looper = Looper.myLooper();
                new Handler(looper).postDelayed(new NavigationRunnable(activity, 1), 2000L);
                return;
            case 12: {
                int defaultZero = ConversationInfoActivity.DEFAULT_ZERO;
                // The tap is logged before the permission check, so it is counted even when no
                // call is placed.
                AppUtilsKt.logEvent("call", "click", "conver_info", false);
                // Dialing happens only when the app is the default SMS app. Otherwise a request to
                // become default is started and this tap places no call.
                if (!new AndroidPermissionChecker(activity).isDefaultSmsApp()) {
                    ActivityHelpersKt.requestDefaultSmsForResult(activity);
                    return;
                } else {
                    ActivityHelpersKt.dialNumber(activity, name);
                    return;
                }
            }
            case 14:
                ConversationInfoActivity.showNameDialog(activity, name);
                return;
            default:
                int defaultZero = ConversationInfoActivity.DEFAULT_ZERO;
                // Mode 15 lands here and passes the name to ActionLambda(4, ...) inside runSafely.
                CoroutineScopes.runSafely(true, new ActionLambda(4, activity, name));
                return;
        }
    }

    /**
     * Serves mode 10, whose long is a part id for the media viewer. Through the default it also
     * serves mode 13, whose long goes to AddContactsCoroutine instead.
     */
    public final void openMediaPart(long id) {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;
        switch (mode) {
            case 10:
                long threadId = ConversationInfoActivity.getThreadIdOf(activity);
                int none = ActivityHelpersKt.NONE;
                // MMSMediaActivity receives the thread id under "threadId" and the clicked part
                // under "partId", both as long extras.
                Intent intent = new Intent(activity, MMSMediaActivity.class);
                intent.putExtra("threadId", threadId);
                intent.putExtra("partId", id);
                activity.startActivity(intent);
                return;
            default:
                int defaultZero = ConversationInfoActivity.DEFAULT_ZERO;
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new AddContactsCoroutine(activity, id, null), 3);
                return;
        }
    }

    /**
     * Serves modes 8 and 9, plus every mode invoke does not list (16 and above, or negative).
     */
    public final void onArchiveChanged(boolean archived) {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;
        switch (mode) {
            case 8:
                // Notification settings open for this screen's thread with true, whatever boolean
                // arrived.
                ActivityHelpersKt.openNotificationSettings(activity, ConversationInfoActivity.getThreadIdOf(activity), true);
                return;
            case 9:
                ConversationInfoActivity.showBlockDialog(activity, archived);
                return;
            default:
                int defaultZero = ConversationInfoActivity.DEFAULT_ZERO;
                // True logs "unarchived" and false logs "archived", and the same flag then goes to
                // LoadConversationCoroutine.
                AppUtilsKt.logEvent(archived ? "unarchived" : "archived", "click", "conver_info", false);
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new LoadConversationCoroutine(activity, archived, null), 3);
                return;
        }
    }

    /**
     * A wrong argument type throws ClassCastException, and a null Boolean or Number throws
     * NullPointerException when unboxed. For example, mode 9 with true reaches
     * onArchiveChanged(true) and shows the block dialog with true. Mode 13 with 42L reaches the
     * AddContactsCoroutine branch of openMediaPart. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 1:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 2:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 3:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 4:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 5:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 6:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 7:
                handleAction((String) value);
                return Unit.INSTANCE;
            case 8:
                onArchiveChanged((Boolean) value);
                return Unit.INSTANCE;
            case 9:
                onArchiveChanged((Boolean) value);
                return Unit.INSTANCE;
            case 10:
                openMediaPart(((Number) value).longValue());
                return Unit.INSTANCE;
            case 11:
                updateItems((List) value);
                return Unit.INSTANCE;
            case 12:
                handleAction((String) value);
                return Unit.INSTANCE;
            case 13:
                openMediaPart(((Number) value).longValue());
                return Unit.INSTANCE;
            case 14:
                handleAction((String) value);
                return Unit.INSTANCE;
            case 15:
                handleAction((String) value);
                return Unit.INSTANCE;
            default:
                onArchiveChanged((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}
