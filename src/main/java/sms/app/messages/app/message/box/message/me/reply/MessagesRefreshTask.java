/*
 * Background step that reloads the quick-reply thread and hands the results to a main-scope
 * action. It reads the latest message from the conversation repository and the thread's messages
 * from the SMS repository, then reverses a copy of that list. For a send request it launches
 * UpdateMessagesAction with replyFlag, the message and the reversed list. Otherwise it replaces
 * the activity's draft list with fresh drafts and launches RefreshAction. The reversed list is
 * only used on the send path.
 */
package sms.app.messages.app.message.box.message.me.reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MessagesRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;
    /**
     * Chooses between the send-update path and the draft-refresh path in invokeSuspend.
     */
    public final boolean isSendRequest;
    /**
     * Not read here, only forwarded to UpdateMessagesAction on the send path.
     */
    public final boolean replyFlag;

    public MessagesRefreshTask(MessagesReplyActivity messagesReplyActivity, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.activity = messagesReplyActivity;
        this.isSendRequest = z;
        this.replyFlag = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both flags are carried into the new instance, so re-creating the coroutine keeps the
        // same branch and reply flag.
        boolean z = this.isSendRequest;
        boolean z2 = this.replyFlag;
        return new MessagesRefreshTask(this.activity, z, z2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessagesRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List reversedCopy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesReplyActivity messagesReplyActivity = this.activity;
        ConversationRepository conversationRepository = messagesReplyActivity.preferences;
        // preferences is a late-initialized field. If it is read before being set, this throws
        // UninitializedPropertyAccessException naming conversationRepository.
        if (conversationRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("conversationRepository");
            throw null;
        }
        Message message = conversationRepository.getMessage(MessagesReplyActivity.getThreadId(messagesReplyActivity));
        // The thread id is read from the activity three times and must stay the same across them.
        // Otherwise the message, message list and drafts would describe different threads.
        ArrayList messages = messagesReplyActivity.getSmsRepository().getMessages(MessagesReplyActivity.getThreadId(messagesReplyActivity));
        // Lists of zero or one element are only copied. Longer lists are copied and then reversed
        // in place by Collections.reverse.
        if (messages.size() <= 1) {
            reversedCopy = CollectionUtils.copyList(messages);
        } else {
            reversedCopy = CollectionUtils.copyList(messages);
            // Example: messages m1, m2, m3 come out as m3, m2, m1.
            Collections.reverse(reversedCopy);
        }
        if (this.isSendRequest) {
            // The UI update is handed to the main scope, and the fetched message and reversed list
            // are passed into the action's constructor.
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new UpdateMessagesAction(this.replyFlag, messagesReplyActivity, message, reversedCopy, null), 3);
        } else {
            ArrayList drafts = messagesReplyActivity.getDraftRepository().getDrafts(MessagesReplyActivity.getThreadId(messagesReplyActivity));
            // Clearing before addAll replaces the contents instead of appending. Without it, every
            // refresh would duplicate earlier drafts. The list object itself stays the same, so
            // any holder of that reference sees the new drafts.
            MessagesReplyActivity.getDraftList(messagesReplyActivity).clear();
            MessagesReplyActivity.getDraftList(messagesReplyActivity).addAll(drafts);
            // Launched only after the draft list has been refilled, so RefreshAction sees the
            // current drafts.
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new RefreshAction(messagesReplyActivity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
