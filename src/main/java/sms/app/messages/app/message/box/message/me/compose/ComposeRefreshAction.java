/*
 * Zero-argument callback that reloads a ComposeActivity's conversation for a stored thread id and
 * timestamp, then marks the activity as sending.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final ComposeActivity this$0;
    public final long $threadId;
    public final long $timestamp;

    public ComposeRefreshAction(ComposeActivity composeActivity, long j, long j2) {
        super(0);
        this.this$0 = composeActivity;
        this.$threadId = j;
        this.$timestamp = j2;
    }

    @Override
    public final Unit invoke() {
        // The timestamp goes through ResultUtils.toDisplayValue before the reload request, and
        // setSending runs only after loadConversation$default has been called.
        ComposeActivity.loadConversation$default(this.this$0, this.$threadId, false, false, true, true, ResultUtils.toDisplayValue(this.$timestamp), 6);
        ComposeActivity.setSending(this.this$0, true);
        return Unit.INSTANCE;
    }
}
