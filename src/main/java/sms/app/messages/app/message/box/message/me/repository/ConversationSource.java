package sms.app.messages.app.message.box.message.me.repository;

/**
 * What reads the app's conversations from the telephony provider (ConversationQuery). Callers only
 * cast it back to the reader they expect.
 */
public interface ConversationSource {
}
