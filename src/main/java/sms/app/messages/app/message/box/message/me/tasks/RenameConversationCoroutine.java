/*
 * Coroutine body that looks up one conversation by thread id through the view model's
 * ConversationInfoRepository and saves it again with a new name. invoke builds a fresh copy
 * through create, bound to the launcher's continuation, and runs invokeSuspend, which finishes
 * with Unit. The read and the write run back to back on the launching scope's thread.
 */
package sms.app.messages.app.message.box.message.me.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.conversationinfo.ConversationInfoRepository;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;

/**
 * Saves the name typed in the conversation-info name dialog as the conversation's name, on the
 * scope it is launched on. A thread with no stored conversation is left alone.
 */
public final class RenameConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ConversationInfoViewModel viewModel;
    /**
     * Matched against the stored conversation's id; no provider lookup happens.
     */
    private final long threadId;
    private final String name;

    public RenameConversationCoroutine(ConversationInfoViewModel viewModel, long threadId, String name, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.threadId = threadId;
        this.name = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all three captured values into the new instance so each launch renames the same
        // thread.
        return new RenameConversationCoroutine(viewModel, threadId, name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but never used by the body.
        return ((RenameConversationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ConversationInfoRepository repository = viewModel.getConversationInfoRepository();
        // Reading first and saving the same object keeps every other stored field, such as flags
        // and recipients, and changes only the name.
        Conversation conversation = repository.getConversation(threadId);
        if (conversation != null) {
            conversation.setName(name);
            // The name is saved as given, so an empty string is stored as an empty name rather
            // than clearing anything else.
            repository.saveConversation(conversation);
        }
        return Unit.INSTANCE;
    }
}
