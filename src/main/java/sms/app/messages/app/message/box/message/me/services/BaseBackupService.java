package sms.app.messages.app.message.box.message.me.services;

import androidx.lifecycle.LifecycleService;

/**
 * Base of the restore service: a LifecycleService, so the service itself can be the lifecycle
 * owner that observes the restore progress while it runs.
 */
public abstract class BaseBackupService extends LifecycleService {
}
