/*
 * Starts a service in the foreground with the given notification id, notification and service
 * type. When the platform refuses with ForegroundServiceStartNotAllowedException, it logs the
 * refusal instead of rethrowing it; other exceptions still reach the caller.
 */
package sms.app.messages.app.message.box.message.core.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;

import androidx.work.impl.foreground.SystemForegroundService;

import sms.app.messages.app.message.box.message.me.util.Logger2;

public abstract class ForegroundCompat {
  public static void startForegroundSafely(Service service, int notificationId, Notification notification, int foregroundServiceType) {
    try {
      service.startForeground(notificationId, notification, foregroundServiceType);
    } catch (ForegroundServiceStartNotAllowedException e) {
      // After this, the service is not in the foreground, and the caller gets no signal of that.
      Logger2.get().error(SystemForegroundService.Wja3o2vx62(), "Unable to start foreground service", e);
    }
  }
}
