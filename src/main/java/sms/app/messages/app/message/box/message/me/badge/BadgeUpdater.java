package sms.app.messages.app.message.box.message.me.badge;

/**
 * Refreshes what shows the unread count after messages change (ContactCache refreshes the
 * widget). Callers cast to the implementation they expect.
 */
public interface BadgeUpdater {
}
