/*
 * Decides what to do with a list of messages delivered to it: either start sending them or refresh
 * the compose screen with them. Sending is chosen only when the regex switch is on and the current
 * conversation is missing or has its regex flag off. In that case SendMessagesCoroutine runs on
 * the default scope with a fresh empty list. Every other case runs AttachmentListRefresher on the
 * main scope with the given list.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class MessageListHandler extends Lambda implements Function1 {
    public final boolean $checkRegex;
    public final ComposeActivity $activity;
    public final long $threadId;
    public final boolean $isGroup;
    public final boolean $isMms;
    public final boolean $isSilent;
    public final List $recipients;

    public MessageListHandler(boolean z, ComposeActivity composeActivity, long j, boolean z2, boolean z3, boolean z4, List list) {
        super(1);
        this.$checkRegex = z;
        this.$activity = composeActivity;
        this.$threadId = j;
        this.$isGroup = z2;
        this.$isMms = z3;
        this.$isSilent = z4;
        this.$recipients = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and the null check sit outside the try, so a null or non-ArrayList argument
        // throws to the caller instead of being printed.
        ArrayList msgList = (ArrayList)obj;
        Intrinsics.checkNotNullParameter(msgList, "msgList");
        try {
            boolean regExCheck = false;
            if (this.$checkRegex) {
                Conversation currentConversation = ComposeActivity.getCurrentConversation(this.$activity);
                if (currentConversation != null) {
                    regExCheck = currentConversation.getRegExCheck();
                }
                // For example, with the switch on and a null conversation, regExCheck stays false,
                // so sending starts and no refresh is launched.
                if (!regExCheck) {
                    CoroutineLauncher.launch(CoroutineScopes.getDefaultScope(), null, new SendMessagesCoroutine(msgList, this.$activity, this.$threadId, new ArrayList(), this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, null), 3);
                    return Unit.INSTANCE;
                }
            }
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new AttachmentListRefresher(this.$activity, msgList, this.$threadId, this.$isGroup, this.$isMms, this.$isSilent, this.$recipients, null), 3);
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
