/*
 * A suspend block that records a failed outgoing message. It always updates the repository's box
 * and error code. Only the first time its handler sees a given id does it also show the failed
 * notification, write the failure into the provider row (the columns depend on the message type)
 * and launch the thread-updated event with the finish callback on the main scope. A repeat request
 * for the same id stops after the repository update, so the finish callback is not run for it.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.Pair;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;

public final class UpdateMessageBoxTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingMessageRequest $messageUpdate;
    public final MessageActionHandler this$0;

    public UpdateMessageBoxTask(MessageActionHandler messageActionHandler, PendingMessageRequest pendingMessageRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = messageActionHandler;
        this.$messageUpdate = pendingMessageRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateMessageBoxTask(this.this$0, this.$messageUpdate, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateMessageBoxTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MessageActionHandler messageActionHandler = this.this$0;
        // The repository write comes before the duplicate check, so it is repeated for every
        // request, including ids already handled.
        MessageActionHandler.getMessagesRepository(messageActionHandler).updateMsgBoxAndErrorCode(this.$messageUpdate.getResultCode(), this.$messageUpdate.getId());
        // Example: two requests for id 7. The first adds 7, notifies and writes the row; the
        // second finds 7 in the set and does only the repository update above.
        if (!MessageActionHandler.getProcessedIds(this.this$0).contains(new Long(this.$messageUpdate.getId()))) {
            // The id is added before the notification and the provider write, so if either of
            // those throws, later requests for the id still skip them.
            MessageActionHandler.getProcessedIds(this.this$0).add(new Long(this.$messageUpdate.getId()));
            ((NotificationHelper) MessageActionHandler.getNotificationManager(this.this$0)).showFailedNotification();
            String type = this.$messageUpdate.getType();
            // The comparison is null-safe, so a null type counts as not sms.
            boolean isSms = Intrinsics.areEqual(type, "sms");
            // SMS rows take type and error_code, any other type takes msg_box; 5 marks the message as failed
            ContentValues contentValues;
            if (isSms) {
                contentValues = AppComponentLocator.toContentValues(new Pair[]{new Pair("type", new Integer(5)), new Pair("error_code", new Integer(this.$messageUpdate.getResultCode()))});
            } else {
                if (isSms) {
                    throw new ElseBranchException((Object) null);
                }
                contentValues = AppComponentLocator.toContentValues(new Pair[]{new Pair("msg_box", new Integer(5))});
            }
            ContentResolver contentResolver = MessageActionHandler.getContext(this.this$0).getContentResolver();
            Uri uri = this.$messageUpdate.getUri();
            // A null URI throws here after the id has been recorded and the notification shown, so
            // the row write and the callback are skipped for that id from then on.
            Intrinsics.checkNotNull(uri);
            contentResolver.update(uri, contentValues, null, null);
            // The finish callback runs only through this launch, on the main scope, after the
            // provider update has returned.
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new NotifyThreadUpdatedTask(this.$messageUpdate.getId(), this.$messageUpdate.getOnTaskFinish(), null), 3);
        }
        return Unit.INSTANCE;
    }
}
