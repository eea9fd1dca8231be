package sms.app.messages.app.message.box.message.me.conversation;

/**
 * Remembers the thread on screen (null or 0 when none), so that incoming messages there are marked
 * read and not notified.
 */
public interface ActiveConversationManager {

    Long getThreadId();

    void setThreadId(Long threadId);

    default Long getActiveConversation() {
        return getThreadId();
    }

    default void setActiveConversation(Long threadId) {
        setThreadId(threadId);
    }
}
