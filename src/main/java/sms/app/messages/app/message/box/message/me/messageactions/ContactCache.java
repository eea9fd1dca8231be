/*
 * Implements BadgeUpdater by asking the held widget notifier to send a dataset-changed signal; the
 * only state is that notifier, fixed at construction.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import sms.app.messages.app.message.box.message.me.badge.BadgeUpdater;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.widgets.DatasetNotifier;
import sms.app.messages.app.message.box.message.me.widget2.DatasetChangeNotifier;

public final class ContactCache implements BadgeUpdater {
   private final DatasetNotifier widgetManager;

   public ContactCache(DatasetNotifier widgetManager) {
      Intrinsics.checkNotNullParameter(widgetManager, "widgetManager");
      this.widgetManager = widgetManager;
   }

   /**
    * The cast needs the injected DatasetNotifier to also be a DatasetChangeNotifier, or this
    * throws ClassCastException.
    */
   public final void refresh() {
      ((DatasetChangeNotifier)this.widgetManager).sendDatasetChanged();
   }
}
