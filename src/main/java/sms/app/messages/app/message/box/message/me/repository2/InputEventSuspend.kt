/*
 * Suspending wrapper that registers a measurement attribution source for the given URI and input
 * event.
 */
package sms.app.messages.app.message.box.message.me.repository2

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri
import android.view.InputEvent

suspend fun MeasurementManager.inputEventSuspend(uri: Uri, event: InputEvent) {
    this.registerSource(uri, event)
}
