/*
 * Works out the phone address for a conversation and hands it to HomeAddressCoroutine on the main
 * scope. It first asks the home view model for the address stored for the thread id, then falls
 * back to the first recipient's address, and launches nothing if both are null. create copies the
 * captured activity, thread id and conversation into a new instance bound to the caller's
 * continuation.
 */
package sms.app.messages.app.message.box.message.me.home;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeConversationSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;
    public final Long threadId;
    public final HomeActivity homeActivity;

    public HomeConversationSendCoroutine(HomeActivity homeActivity, Long l, Conversation conversation, Continuation continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
        this.threadId = l;
        this.conversation = conversation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Long l = this.threadId;
        Conversation conversation = this.conversation;
        return new HomeConversationSendCoroutine(this.homeActivity, l, conversation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeConversationSendCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.homeActivity;
        // threadId is a boxed Long that may be null, and it is passed on unchanged; how a null id
        // is handled is left to getAddressByThreadId.
        String address = homeActivity.getHomeViewModel().getAddressByThreadId(this.threadId);
        if (address == null) {
            // CollectionsKt.first throws NoSuchElementException on an empty list, so this fallback
            // needs the conversation to have at least one recipient.
            address = ((Recipient) CollectionsKt.first(this.conversation.getRecipients())).getAddress();
        }
        // A recipient may itself return a null address, so the launch is guarded by this check.
        if (address != null) {
            // The next step runs in the main scope because it works with the activity, for example
            // by starting the dialer or the default-app request.
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new HomeAddressCoroutine(homeActivity, address, null), 3);
        }
        return Unit.INSTANCE;
    }
}
