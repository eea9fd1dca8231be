package sms.app.messages.app.message.box.message.me.repository;

/**
 * What reads the app's messages from the telephony provider (MessageQuery). Callers only cast it
 * back to the reader they expect.
 */
public interface MessageSource {
}
