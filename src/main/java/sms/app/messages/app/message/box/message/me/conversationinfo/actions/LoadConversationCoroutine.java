/*
 * Runs as a coroutine body that loads the current thread's conversation, updates the view model's
 * selection for that thread, then hands off to MarkConversationCoroutine on the main scope. The
 * markRead flag flows through both steps: the selection call receives its negation and the
 * follow-up coroutine receives it unchanged. invokeSuspend never suspends, and it launches the
 * follow-up without waiting for it.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;

public final class LoadConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationInfoActivity activity;
    public final boolean markRead;

    public LoadConversationCoroutine(ConversationInfoActivity activity, boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.markRead = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadConversationCoroutine(activity, markRead, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadConversationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConversationInfoActivity activity = this.activity;
        // The conversation is read from the repository before applySelection runs, and it may be
        // null; MarkConversationCoroutine checks for that before using it.
        Conversation conversation = ConversationInfoActivity.getConvInfoViewModelOf(activity).getConversationInfoRepository().getConversation(ConversationInfoActivity.getThreadIdOf(activity));
        ConversationInfoViewModel convInfoViewModel = ConversationInfoActivity.getConvInfoViewModelOf(activity);
        // The thread id is boxed and wrapped in a list; example: markRead true passes false here,
        // and markRead false passes true.
        convInfoViewModel.applySelection(ResultUtils.listOf(new Long(ConversationInfoActivity.getThreadIdOf(activity))), !markRead);
        // The conversation read above is handed over directly, so the follow-up does not query the
        // repository again.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new MarkConversationCoroutine(conversation, markRead, activity, null), 3);
        return Unit.INSTANCE;
    }
}
