/*
 * A one-argument callback that takes a Message and saves it in the background. `invoke` launches a
 * MessageSaveAction on the background scope with the message, the ConversationSyncManager, the
 * thread id, the context and the completion function. It returns Unit right away, without waiting
 * for the save to finish.
 */
package sms.app.messages.app.message.box.message.sending;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

public final class MessageSendCallback extends Lambda implements Function1 {
    public final Context context;
    public final Function0 onComplete;
    public final long threadId;
    /**
     * Fixed at construction and shared with every MessageSaveAction this callback launches.
     */
    public final ConversationSyncManager viewModel;

    public MessageSendCallback(ConversationSyncManager conversationSyncManager, long j, Context context, Function0 function0) {
        super(1);
        this.viewModel = conversationSyncManager;
        this.threadId = j;
        this.context = context;
        this.onComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Message; any other type throws ClassCastException before anything
        // is launched.
        Message message = (Message) obj;
        // Each call starts a separate coroutine, so two quick calls may save concurrently.
        CoroutineLauncher.launch( CoroutineScopes.getBackgroundScope(), null, new MessageSaveAction( message, this.viewModel, this.threadId, this.context, this.onComplete, null ), 3 );
        return Unit.INSTANCE;
    }
}
