/*
 * Runs as a coroutine body for a ComposeActivity and finds a phone address to hand to
 * DialCallCoroutine. It first scans the activity's messages for the first one with a non-empty
 * address. If none has one, it falls back to the first recipient of the activity's conversation.
 * When either source yields an address, it launches DialCallCoroutine on the main scope with that
 * address and the activity; otherwise it returns Unit without launching anything.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class AddressResolver extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    /**
     * The activity whose messages and conversation are read; create passes it on to each new
     * instance.
     */
    public final ComposeActivity this$0;

    public AddressResolver(ComposeActivity composeActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = composeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same activity and the given continuation;
        // the incoming scope object is not kept.
        return new AddressResolver(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // A new instance runs its body with Unit as the resumed value, so the search starts from
        // the first message on every invocation.
        return ((AddressResolver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        ComposeActivity $this$launch = this.this$0;
        // Messages are checked in the order this collection iterates them, so the earliest one in
        // that order with an address wins.
        Iterator iterator = ComposeActivity.getMessages($this$launch).iterator();
        Object found;

        // First message that carries a non-empty address
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Message candidate = (Message) next;
                // Only emptiness is tested, so for addresses "", "", "555" the third message is
                // picked, and an address made only of spaces would still count.
                if (candidate.getAddress().length() <= 0) {
                    continue;
                }
                found = next;
                break;
            }

            // Reached once the iterator runs out, including for an empty message list, so found is
            // null and the conversation fallback below applies.
            found = null;
            break;
        }

        Message message = (Message) found;
        String resolved;
        if (message != null) {
            resolved = message.getAddress();
        } else {
            resolved = null;
        }

        String address = resolved;
        // The conversation is consulted only when no message gave an address; a message address
        // takes priority over the recipient's.
        if (resolved == null) {
            // Fall back to the first recipient of the conversation
            Conversation conversation = ComposeActivity.getConversation($this$launch);
            if (conversation != null) {
                ArrayList<Recipient> recipients = conversation.getRecipients();
                if (recipients != null) {
                    // When firstOrNull gives null, resolved stays null and no dial is launched.
                    Recipient recipient = (Recipient) CollectionUtils.firstOrNull(recipients);
                    if (recipient != null) {
                        resolved = recipient.getAddress();
                    } else {
                        resolved = null;
                    }
                } else {
                    resolved = null;
                }
            } else {
                resolved = null;
            }

            address = resolved;
        }

        // A null at any step of the fallback (no conversation, no recipient list, no first
        // recipient) ends here with nothing launched; a recipient address is passed on without an
        // emptiness check.
        if (address != null) {
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new DialCallCoroutine(address, null, $this$launch), 3);
        }

        return Unit.INSTANCE;
    }
}
