/*
 * Looks up the conversation for the compose activity's current thread id and passes the result to
 * BlockBannerUpdater. That updater is launched on the main scope, so the view work runs there and
 * not in whatever scope launched this loader. The lookup may return null, which the banner updater
 * treats as not blocked.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity $activity;

    public ConversationLoader(ComposeActivity composeActivity, Continuation Continuation) {
        super(2, Continuation);
        this.$activity = composeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ComposeActivity composeActivity = this.$activity;
        // The thread id is read from the activity when this runs, not captured at construction, so
        // a thread change made before the run is reflected.
        Conversation conversation = composeActivity.getConversationRepository().getConversation(ComposeActivity.getThreadId(composeActivity));
        // The repository call completes before the launch, so the banner coroutine receives an
        // already loaded conversation or null.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new BlockBannerUpdater(conversation, composeActivity, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation)new ConversationLoader(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConversationLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
