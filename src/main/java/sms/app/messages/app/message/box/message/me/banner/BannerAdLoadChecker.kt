@file:JvmName("BannerAdLoadCheckerKt")

package sms.app.messages.app.message.box.message.me.banner

import android.app.Activity
import com.google.android.gms.ads.AdView

/**
 * Runs after a preloaded banner was moved into a screen's frame. Once the banner really sits on
 * that live screen, the preloaded slot is spent, and onConsumed (which clears the shared slot)
 * runs so that no other screen takes the same view. screenName names the screen for the caller's
 * records; an empty name means the shared preloaded banner.
 */
fun onBannerAdLoadChecker(activity: Activity, adView: AdView, screenName: String, onConsumed: () -> Any?) {
    if (activity.isFinishing || activity.isDestroyed) return
    if (adView.parent != null) onConsumed()
}
