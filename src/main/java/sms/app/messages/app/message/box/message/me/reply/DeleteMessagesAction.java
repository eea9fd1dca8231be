/*
 * Deletes the stored messages of the activity's current thread, first from the system SMS provider
 * and then from the app's own repository. It then either saves the thread's new last message or,
 * when none is left, clears and deletes the thread. invoke builds a fresh instance through create
 * and runs invokeSuspend once with Unit; nothing here suspends. The last step launches
 * ShowConversationAction on the main scope with the remaining last message, or null, and that
 * action closes the activity.
 */
package sms.app.messages.app.message.box.message.me.reply;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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

public final class DeleteMessagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the repositories, the content resolver and the thread id; create copies it into
     * each new instance.
     */
    public final MessagesReplyActivity activity;

    public DeleteMessagesAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the activity is carried over, bound to the new
        // completion.
        return new DeleteMessagesAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteMessagesAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Ids come from the app's repository, not from a provider query, so only messages that
        // repository lists are deleted.
        ArrayList<Number> arrayList = activity.getSmsRepository().getMessageIds(MessagesReplyActivity.getThreadId(activity));
        ArrayList<Number> deletedIds = new ArrayList<>();
        for (Number number : arrayList) {
            long longValue = number.longValue();
            // Each id becomes a per-message URI; for example, id 42 gives the Sms content URI with
            // 42 appended as its last path segment.
            Uri uri = ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, longValue);
            NullChecks.checkNotNull(uri, "withAppendedId(Telephony.Sms.CONTENT_URI, id)");
            // A failed provider delete is swallowed so the remaining ids are still tried; the
            // local copy below is removed only for ids whose provider delete did not throw.
            try {
                activity.getContentResolver().delete(uri, null, null);
                deletedIds.add(number);
            } catch (Exception ignored) {

            }
        }
        // Gets only the ids whose provider delete did not throw; if every delete failed, the list
        // is empty.
        activity.getSmsRepository().deleteMessages(deletedIds);
        ConversationRepository repository = activity.preferences;
        if (repository == null) {
            NullChecks.throwUninitialized("conversationRepository");
            throw null;
        }
        // Read after the local delete, so it reflects what is left in the thread; a null result is
        // treated as an empty thread.
        Message lastMessage = repository.getLastMessage(MessagesReplyActivity.getThreadId(activity));
        if (lastMessage != null) {
            ConversationRepository repository2 = activity.preferences;
            if (repository2 == null) {
                NullChecks.throwUninitialized("conversationRepository");
                throw null;
            }
            repository2.updateLastMessage(MessagesReplyActivity.getThreadId(activity), lastMessage);
        } else {
            activity.getSmsRepository().clearThread(MessagesReplyActivity.getThreadId(activity));
            activity.getSmsRepository().deleteThreads(ResultUtils.listOf(Long.valueOf(MessagesReplyActivity.getThreadId(activity))));
        }
        // Runs after either branch, so lastMessage may be null when it reaches
        // ShowConversationAction.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new ShowConversationAction(activity, lastMessage, null), 3);
        return Unit.INSTANCE;
    }
}
