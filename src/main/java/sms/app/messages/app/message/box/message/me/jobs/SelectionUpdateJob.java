/*
 * Runs as a coroutine body that turns the selected ids into longs and passes them, with the flag,
 * to the view model's setSelection, then completes with Unit. create builds a fresh instance bound
 * to the given continuation, and invoke runs that instance's invokeSuspend.
 */
package sms.app.messages.app.message.box.message.me.jobs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;

/** Applies the flag to the selected conversations through the view model, on the scope it is launched on. */
public final class SelectionUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ConversationInfoViewModel viewModel;
    private final boolean flag;
    private final List<? extends Number> selectedIds;

    public SelectionUpdateJob(ConversationInfoViewModel viewModel, boolean flag, List<? extends Number> selectedIds, Continuation continuation) {
        // Arity 2 matches the two arguments of Function2: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.flag = flag;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionUpdateJob(viewModel, flag, selectedIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumes with is a failed Result, before any selection changes.
        ResultUtils.throwOnFailure(obj);
        // Widens each id to a long, so Integer 7 becomes 7L; a null element throws at longValue.
        List<Long> ids = new ArrayList<>();
        for (Number id : selectedIds) {
            ids.add(id.longValue());
        }
        viewModel.setSelection(ids, flag);
        return Unit.INSTANCE;
    }
}
