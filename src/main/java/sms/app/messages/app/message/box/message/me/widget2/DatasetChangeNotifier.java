/*
 * Sends a broadcast with a fixed dataset-changed action string through a locator helper, using the
 * context held since construction.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.content.Context;
import android.content.Intent;

import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.widgets.DatasetNotifier;

public final class DatasetChangeNotifier implements DatasetNotifier {
    private final Context context;

    public DatasetChangeNotifier(Context context) {
        // A null context is rejected here, so sendDatasetChanged never sends with a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void sendDatasetChanged() {
        AppComponentLocator.sendBroadcast(this.context, new Intent(),
                "sms.app.messages.app.message.box.message.me.intent.action.ACTION_NOTIFY_DATASET_CHANGED");
    }
}
