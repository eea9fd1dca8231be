package sms.app.messages.app.message.box.message.me.permission;

/**
 * Declares no methods, so checks need AndroidPermissionChecker itself.
 */
public interface PermissionChecker {
}
