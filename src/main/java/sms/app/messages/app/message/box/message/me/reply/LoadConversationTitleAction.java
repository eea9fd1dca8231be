/*
 * Loads the conversation for the activity's thread, stores it on the activity and sets the screen
 * title from it. When no conversation is found, the activity is finished and nothing else runs.
 * Otherwise the title is stored and RefreshViewsAction is launched on the main scope to set up the
 * toolbar and message list. invoke builds a fresh instance through create and runs invokeSuspend
 * once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadConversationTitleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;

    public LoadConversationTitleAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadConversationTitleAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadConversationTitleAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // A null repository always ends the action with an exception, because throw null follows
        // even if throwUninitialized returns.
        ConversationRepository repository = activity.preferences;
        if (repository == null) {
            NullChecks.throwUninitialized("conversationRepository");
            throw null;
        }
        // Later steps read the conversation back through getConversationData, not from this call's
        // result, so they see what the activity holds.
        MessagesReplyActivity.setConversationData(activity, repository.getConversation(MessagesReplyActivity.getThreadId(activity)));
        // With no conversation the screen is finished; the method still returns Unit but launches
        // no refresh.
        if (MessagesReplyActivity.getConversationData(activity) == null) {
            activity.finish();
        } else {
            String name;
            Conversation conversation = MessagesReplyActivity.getConversationData(activity);
            boolean hasTitle;
            if (conversation != null) {
                String title = conversation.getTitle();
                if (title != null) {
                    // An empty title counts as no title: "" falls through to the address, while
                    // "Family" is used as it is.
                    hasTitle = (title.length() > 0 ? 1 : 0) == 1;
                } else {
                    hasTitle = false;
                }
            } else {
                hasTitle = false;
            }

            // Use the conversation title, or the last message's address when there is none
            Conversation current = MessagesReplyActivity.getConversationData(activity);
            if (hasTitle) {
                if (current != null) {
                    name = current.getTitle();
                } else {
                    name = null;
                }
            } else if (current != null) {
                // name stays null when there is no usable title and no last message; setConvTitle
                // then receives null.
                Message lastMessage = current.getLastMessage();
                if (lastMessage != null) {
                    name = lastMessage.getAddress();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            MessagesReplyActivity.setConvTitle(activity, name);
            // Launched only after the title is stored, so the refresh runs with it in place.
            CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new RefreshViewsAction(activity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
