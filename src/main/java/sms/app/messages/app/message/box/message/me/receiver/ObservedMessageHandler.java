/*
 * A two-argument suspend lambda. invoke uses create to build a fresh copy bound to the given
 * continuation, then runs invokeSuspend once. All the work happens synchronously with no
 * suspension point, and the method returns Unit. The repository is read from the observer through
 * a synthetic accessor on each run, so a missing repository skips every store call but still
 * reaches callback.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.sending.MessageSender;

/**
 * Background step of SmsContentObserver for one changed SMS row: the message is stored, its thread
 * is stored from the provider when the app does not know it yet, the thread's last message is set,
 * and then callback runs (it stops the observer from launching more work).
 */
public final class ObservedMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsContentObserver observer;
    public final long messageId;
    public final Message message;
    public final long threadId;
    public final MultiLambda callback;

    public ObservedMessageHandler(SmsContentObserver observer, long messageId, Message message, long threadId,
            MultiLambda callback, Continuation continuation) {
        // Arity 2 matches Function2; the continuation is the completion that later receives this
        // lambda's result.
        super(2, continuation);
        this.observer = observer;
        this.messageId = messageId;
        this.message = message;
        this.threadId = threadId;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance so each launch runs on its own object;
        // the scope argument obj is not kept.
        return new ObservedMessageHandler(observer, messageId, message, threadId, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObservedMessageHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value is a Kotlin failure; a normal first run passes Unit, so
        // nothing is thrown.
        ResultUtils.throwOnFailure(result);
        ConversationRepository repository = SmsContentObserver.getConversationRepo$p(observer);
        if (repository != null) {
            repository.saveMessage(message);
            // The app store is checked before the sender, so a known thread is never re-read from
            // the provider; if the sender also returns null, nothing is saved, yet
            // updateLastMessage still runs for threadId.
            if (repository.findConversation(threadId) == null) {
                Conversation conversation = MessageSender.findConversation(SmsContentObserver.getSendMessage$p(observer), threadId);
                if (conversation != null) {
                    repository.saveConversation(conversation);
                }
            }
            repository.updateLastMessage(threadId, message);
        }
        // Reached whether or not a repository was present, so the observer is always released from
        // this run.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
