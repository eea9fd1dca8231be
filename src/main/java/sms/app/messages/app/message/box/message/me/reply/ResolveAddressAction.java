/*
 * Finds a phone address for the activity's thread and, if one is found, launches DialNumberTask on
 * the main scope with it. The lookup tries the activity's thread address store first. If that
 * finds nothing, it falls back to the first recipient of the conversation already loaded on the
 * activity. If neither gives an address, nothing is launched and the action just returns Unit.
 * invoke builds a fresh instance through create and runs invokeSuspend once with Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveAddressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;

    public ResolveAddressAction(MessagesReplyActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResolveAddressAction(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResolveAddressAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Fall back to the first recipient when no address is stored for the thread
        String address = activity.getThreadAddresses().findAddress(MessagesReplyActivity.getThreadId(activity));
        if (address == null) {
            // The fallback uses only the conversation already stored on the activity; if none has
            // been loaded, address stays null.
            Conversation conversation = MessagesReplyActivity.getConversationData(activity);
            if (conversation != null) {
                ArrayList<Recipient> recipients = conversation.getRecipients();
                if (recipients != null) {
                    // Only the first recipient counts: a conversation with three recipients uses
                    // the first in the list, and an empty list gives null.
                    Recipient recipient = (Recipient) CollectionUtils.firstOrNull(recipients);
                    if (recipient != null) {
                        address = recipient.getAddress();
                    } else {
                        address = null;
                    }
                } else {
                    address = null;
                }
            } else {
                address = null;
            }
        }
        if (address != null) {
            // address is non-null here; DialNumberTask gets the activity and this address, with a
            // null completion.
            CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new DialNumberTask(activity, address, null), 3);
        }
        return Unit.INSTANCE;
    }
}
