/*
 * Picks a phone address for the bubble's conversation and, when one is found, launches
 * BubbleRoleCheck with it into the scope from CoroutineScopes.mainScope(). The address comes from
 * the activity's message list first and from the conversation's recipients second. Each pass also
 * logs a compose_call flag, whatever the outcome.
 */
package sms.app.messages.app.message.box.message.me.actions;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class BubbleCallStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesBubbleActivity activity;

    public BubbleCallStarter(MessagesBubbleActivity msgBubbleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = msgBubbleActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BubbleCallStarter(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BubbleCallStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MessagesBubbleActivity activity = this.activity;
        // Calls the address of the first message that has one
        // Falls back to the first recipient of the conversation when no message has one
        String address = null;
        // Iterates in list order, so for messages whose addresses are "", "123" and "456" the
        // result is "123"; an empty list leaves address null.
        for (Message message : (ArrayList<Message>) MessagesBubbleActivity.getMessages(activity)) {
            // Only empty strings are skipped here; an address of " " has length 1 and is taken.
            if (message.getAddress().length() > 0) {
                address = message.getAddress();
                break;
            }
        }
        // Each step of the fallback is null-checked, so a missing conversation, a null recipient
        // list or an empty list all leave address null.
        if (address == null) {
            Conversation conversation = MessagesBubbleActivity.getConversation(activity);
            if (conversation != null) {
                ArrayList recipientsList = conversation.getRecipients();
                if (recipientsList != null) {
                    // Only the first recipient is used; later recipients are never tried.
                    Recipient recipient = (Recipient) CollectionUtils.firstOrNull(recipientsList);
                    if (recipient != null) {
                        address = recipient.getAddress();
                    }
                }
            }
        }
        // The flag is true when no address was found or the found one is blank, and false
        // otherwise.
        AppUtilsKt.logBoolParam("compose_call", address == null || StringUtils.isBlank(address));
        // A null address ends the block after logging, with no call step launched.
        if (address != null) {
            CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new BubbleRoleCheck(address, null, activity), 3);
        }
        return Unit.INSTANCE;
    }
}
