package sms.app.messages.app.message.box.message.me.helpers

import android.content.Context
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences

/** The settings screen's view of the stored premium state and the toolbar's back icon. */
class AppSettings(context: Context) {
    private val uiPreferences = UiPreferences(context)

    /** Premium means the stored ads-free flag is set. */
    fun isPremium(): Boolean = uiPreferences.isAdsFree()

    /** The back arrow, mirrored for right-to-left layouts. */
    fun navigationIconRes(): Int = UiPreferences.getBackIconResId()
}
