/*
 * Suspending wrapper that registers a measurement attribution trigger for the given URI.
 */
package sms.app.messages.app.message.box.message.me.repository2

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri

suspend fun MeasurementManager.uriSuspend(uri: Uri) {
    this.registerTrigger(uri)
}
