/*
 * Coroutine body that deletes a list of conversation ids through the view model's static
 * deleteConversations. invoke builds a fresh copy bound to the launcher's continuation through
 * create, then runs invokeSuspend, which returns Unit. The body does no suspending of its own, so
 * the whole delete runs on the thread of the launching scope.
 */
package sms.app.messages.app.message.box.message.me.tasks;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;

/**
 * Deletes the given conversations through the view model (conversations, then their messages,
 * then each thread) on the scope it is launched on.
 */
public final class DeleteConversationsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ConversationInfoViewModel viewModel;
    /**
     * Held as a list of any Number subtype and passed on cast to List<Number>; the elements
     * themselves are not converted.
     */
    private final List<? extends Number> conversationIds;

    public DeleteConversationsTask(ConversationInfoViewModel viewModel, List<? extends Number> conversationIds, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.conversationIds = conversationIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per launch keeps the same view model and ids but its own continuation.
        return new DeleteConversationsTask(viewModel, conversationIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, never read.
        return ((DeleteConversationsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Called once with the whole list, so an empty list reaches the view model unchanged.
        ConversationInfoViewModel.deleteConversations(viewModel, (List<Number>) conversationIds);
        return Unit.INSTANCE;
    }
}
