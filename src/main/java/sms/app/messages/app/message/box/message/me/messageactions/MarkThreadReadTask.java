/*
 * A suspend block that marks a whole conversation as read and seen, first in the system provider
 * and then in the app's repository, and finally hands the callback to the main scope. The provider
 * write is wrapped so that a failure there is only logged and the repository steps still run. The
 * repository steps go in order: the thread's read flags, a refresh of its last message, then the
 * unread flag. The callback runs in a separate launch, so it may run after this block has
 * returned.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MarkThreadReadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;
    public final long $threadId;
    public final ConversationBatchAction this$0;

    public MarkThreadReadTask(long threadId, ConversationBatchAction conversationBatchAction, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$threadId = threadId;
        this.this$0 = conversationBatchAction;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkThreadReadTask(this.$threadId, this.this$0, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MarkThreadReadTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ContentValues contentValues = new ContentValues();
        // One Boolean instance is shared by both keys, so seen and read are both set true.
        Boolean bool = Boolean.TRUE;
        contentValues.put("seen", bool);
        contentValues.put("read", bool);
        try {
            // The thread id is appended to the provider's conversations URI; for example, thread
            // 42 gives .../conversations/42.
            Uri withAppendedId = ContentUris.withAppendedId(Telephony.MmsSms.CONTENT_CONVERSATIONS_URI, this.$threadId);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(Telephony…VERSATIONS_URI, threadId)");
            // The selection read = 0 limits the write to rows that are still unread, so rows
            // already read keep their values.
            ConversationBatchAction.getContext(this.this$0).getContentResolver().update(withAppendedId, contentValues, "read = 0", null);
        } catch (Exception e) {
            // Any exception from building the URI or from the update is logged under this tag and
            // swallowed.
            Log.w("MessageAppLog", e);
        }
        ConversationBatchAction.getConvRepo(this.this$0).updateThreadRead(this.$threadId, true, true);
        // The last message is read again and stored back only when the repository returns one; a
        // null result leaves the stored last message unchanged.
        Message lastMessage = ConversationBatchAction.getConvRepo(this.this$0).getLastMessage(this.$threadId);
        if (lastMessage != null) {
            ConversationBatchAction.getConvRepo(this.this$0).updateLastMessage(this.$threadId, lastMessage);
        }
        ConversationBatchAction.getConvRepo(this.this$0).setUnread(this.$threadId, false);
        // The callback is launched on the main scope rather than called here, so it runs on that
        // scope's dispatcher once it is scheduled.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new RunCallbackTask(this.$callback, null), 3);
        return Unit.INSTANCE;
    }
}
