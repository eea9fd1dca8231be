/*
 * Binder holding an ExtractionForegroundService reference, letting a client bound to it reach the
 * service instance directly.
 */
package sms.app.messages.app.message.box.message.me.extraction;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionBinder extends Binder {
    public final ExtractionForegroundService service;

    public ExtractionBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
