package sms.app.messages.app.message.box.message.me.adconfig

import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager

/**
 * The remote switches of single ad placements ("enable_contact_backpress_interstitial", ...), read from
 * Firebase Remote Config like the other enable_*_interstitial flags.
 */
object AdConfig {
    @JvmStatic
    fun isEnabled(key: String): Boolean = FirebaseManager.getFirebaseConfigBoolean(key)
}
