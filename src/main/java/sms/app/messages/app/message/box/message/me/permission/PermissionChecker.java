package sms.app.messages.app.message.box.message.me.permission;

/**
 * The permission checks that screens call through the injected interface; AndroidPermissionChecker
 * answers them.
 */
public interface PermissionChecker {
    boolean isDefaultSmsApp();
}
