/*
 * Suspends until the measurement manager reports its API status, then returns it.
 */
package sms.app.messages.app.message.box.message.me.repository2

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

suspend fun MeasurementManager.noArgSuspend() = this.getMeasurementApiStatus()
