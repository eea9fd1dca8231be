/*
 * Empty marker type that the generated component is cast to during activity injection.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

public interface BackupActivityInjector {}
