/*
 * Holds the thread id of the active conversation as a nullable Long that starts as null and is
 * only read and replaced.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager;

public final class ThreadIdHolder implements ActiveConversationManager {
    private Long threadId;

    public final Long getThreadId() {
        return threadId;
    }

    public final void setThreadId(Long threadId) {
        this.threadId = threadId;
    }
}
