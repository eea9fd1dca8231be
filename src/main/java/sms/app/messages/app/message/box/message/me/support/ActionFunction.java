/*
 * Runs one of four deferred UI or receiver tasks chosen by the integer passed at construction,
 * holding up to three untyped arguments until invoke() is called. invoke() always delegates to
 * handleAction(), which casts receiver, second and third to the types that branch expects. A wrong
 * pairing of selector and argument types fails with a ClassCastException only when the task runs,
 * not when it is built.
 */
package sms.app.messages.app.message.box.message.me.support;

import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import sms.app.messages.app.message.box.message.me.holders.AdHolder;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.home.ConversationActionTask;
import sms.app.messages.app.message.box.message.me.notification.FeedbackInputHandler;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel;
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier;

/**
 * Works as a zero-argument Kotlin function, so an instance can be passed wherever a Function0
 * callback is expected.
 */
public final class ActionFunction extends Lambda implements Function0 {
    // Selects which of the merged bodies runs in invoke().
    public final int $arity;
    /**
     * Cast per branch: a String for 4, a BroadcastReceiver.PendingResult for 5, a
     * DeepLinkRedirectActivity for 6, and a HomeActivity for any other value.
     */
    public final Object receiver;
    /**
     * The second and third arguments likewise change type per branch, for example two ArrayLists
     * of conversations in the default branch.
     */
    public final Object second;
    public final Object third;

    public ActionFunction(Object obj, Object obj2, Object obj3, int i) {
        // The zero passed up is the parameter count, matching Function0.
        super(0);
        this.$arity = i;
        this.receiver = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void handleAction() {
        // The values 4, 5 and 6 get their own branches, and every other value, such as 0, falls
        // through to the default deletion branch.
        switch (this.$arity) {
            case 4:
                // The same String is both the text passed in and the first argument of the
                // MessageClassifier callback, which also gets the AdHolder, the Message and
                // selector 5.
                AppUtilsKt.identifyLanguageAcrossApps((String) this.receiver, (Function1) new MessageClassifier((String) this.receiver, (AdHolder) this.second, (Message) this.third, 5));
                return;
            case 5:
                try {
                    ((BroadcastReceiver.PendingResult) this.receiver).finish();
                    MessageMarker notificationHelper = ((MarkReadReceiver) this.second).marker;
                    if (notificationHelper == null) {
                        // This Kotlin exception is a RuntimeException, so the generic catch below
                        // logs it instead of letting it escape.
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    ((NotificationHelper) notificationHelper).updateWidgets((Context) this.third);
                    return;
                } catch (IllegalStateException e) {
                    e.getMessage();
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 6:
                JsonObject jsonObject = (JsonObject) this.second;
                DeepLinkRedirectActivity.sendDeviceInfo((DeepLinkRedirectActivity) this.receiver, new FeedbackInputHandler((DeepLinkRedirectActivity) this.receiver, jsonObject, (Dialog) this.third, 0));
                return;
            default:
                // Shows progress and logs the event before any deletion starts.
                HomeActivity this$0 = (HomeActivity) this.receiver;
                ProgressDialogHelper.showProgress(this$0, this$0.getString(R.string.delete_old_msg_progress_msg));
                AppUtilsKt.logEvent("top_menu_delete", "long_click", "home", false);
                // Iterates over a fresh copy of the list, so changes to the caller's list during
                // the loop do not disturb the iteration.
                Iterator it = new ArrayList((ArrayList) this.second).iterator();
                while (it.hasNext()) {
                    MessageMarker notificationHelper2 = this$0.getNotificationManager();
                    long id = ((Conversation) it.next()).getId();
                    ((NotificationHelper) notificationHelper2).cancelNotification(id);
                }
                HomeViewModel homeViewModel = this$0.getHomeViewModel();
                homeViewModel.deleteConversations(this$0, (ArrayList) this.third, new ConversationActionTask(this$0, (ArrayList) this.third, 3));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 4:
                handleAction();
                return Unit.INSTANCE;
            case 5:
                handleAction();
                return Unit.INSTANCE;
            case 6:
                handleAction();
                return Unit.INSTANCE;
            default:
                handleAction();
                return Unit.INSTANCE;
        }
    }
}
