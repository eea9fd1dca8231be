/*
 * Stores a message and its parts, then brings its conversation up to date on another coroutine. It
 * inserts or updates the message by content id, inserts every part, and reads the conversation for
 * the message's thread id. A missing conversation, or one whose id differs from threadId, is
 * rebuilt with ConversationRebuild on the background scope; otherwise ConversationSnippetUpdater
 * runs on the main scope. The body returns as soon as either coroutine is launched, and callback
 * is handed to that coroutine rather than called here.
 */
package sms.app.messages.app.message.box.message.sending;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MessageSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Message message;
    public final ConversationSyncManager syncManager;
    public final long threadId;
    public final Context context;
    /**
     * Never called directly here; passed on to whichever coroutine is launched.
     */
    public final Function0 callback;

    public MessageSaveAction(Message message, ConversationSyncManager conversationSyncManager, long j, Context context, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.syncManager = conversationSyncManager;
        this.threadId = j;
        this.context = context;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageSaveAction(this.message, this.syncManager, this.threadId, this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageSaveAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MessageSaveAction messageSaveAction = this;
        Object obj2 = obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj2);
        Message message = messageSaveAction.message;
        // A null message does nothing, so no coroutine is launched and callback is never reached.
        if (message != null) {
            ConversationSyncManager conversationSyncManager = messageSaveAction.syncManager;
            Message findMessageByContentId = ConversationSyncManager.getConversationRepository(conversationSyncManager).findMessageByContentId(message.getContentId());
            // A stored message with the same content id counts as this one only if both are SMS or
            // both are MMS; otherwise a new row is inserted, so an SMS and an MMS sharing a
            // content id stay separate rows.
            if (findMessageByContentId == null || findMessageByContentId.isSms() != message.isSms()) {
                ConversationSyncManager.getConversationRepository(conversationSyncManager).insertMessage(message);
            } else {
                ConversationSyncManager.getConversationRepository(conversationSyncManager).updateMessage(message);
            }
            // Parts are inserted on both paths, including when the message was updated.
            for (MmsPart part : message.getParts()) {
                ConversationSyncManager.getConversationRepository(conversationSyncManager).insertPart(part);
            }
            Conversation conversation = ConversationSyncManager.getConversationRepository(conversationSyncManager).getConversation(message.getThreadId());
            // A missing conversation, or one whose id differs from threadId, gets a full rebuild
            // on the background scope: its router runs, then this callback (as after the snippet update).
            if (conversation == null || conversation.getId() != messageSaveAction.threadId) {
                long threadId = message.getThreadId();
                Message message2 = messageSaveAction.message;
                LambdaRouter lambdaRouter = new LambdaRouter(conversationSyncManager, 5);
                // Runs only if ConversationRebuild finds the conversation, so with no match
                // neither the router nor callback runs.
                Function1<Object, Object> rebuilt = rebuiltConversation -> {
                    lambdaRouter.invoke(rebuiltConversation);
                    messageSaveAction.callback.invoke();
                    return Unit.INSTANCE;
                };
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ConversationRebuild(conversationSyncManager, threadId, message2, rebuilt, null), 3);
            } else {
                Continuation continuation = null;
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new ConversationSnippetUpdater(messageSaveAction.context, messageSaveAction.message, conversation, conversationSyncManager, messageSaveAction.callback, continuation), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
