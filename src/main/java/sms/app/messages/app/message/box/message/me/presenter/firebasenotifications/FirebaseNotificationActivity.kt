/*
 * Short-lived screen opened from a push notification: it reads the integer "from" extra, carries
 * out one action and closes at once. Kind 1 starts feedback. Kind 2 opens the given url or, when
 * there is none, the home screen. Kinds 0 and 3 load paywall plans and open the home screen. Each
 * path to the home screen invokes its own ScreenRouter launcher on the intent first.
 */
package sms.app.messages.app.message.box.message.me.presenter.firebasenotifications

import android.content.Intent
import android.os.Bundle
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.sendFeedback
import sms.app.messages.app.message.box.message.me.delegate.BaseActivity
import sms.app.messages.app.message.box.message.adlist.callback.openUrl
import sms.app.messages.app.message.box.message.me.appsupport.loadPaywallPlans
import sms.app.messages.app.message.box.message.me.actions.ScreenRouter
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

class FirebaseNotificationActivity : BaseActivity() {

    private lateinit var appPreference: AppPreference


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appPreference = AppPreference(this)
        if (intent.hasExtra("from")) {
            // Notification type passed in the "from" extra
            when (intent.getIntExtra("from", 0)) {
                1 -> {
                    // The version is passed as a fixed literal, not read from the package.
                    sendFeedback(this, appPreference, resources.getString(R.string.app_name_message), "2.1.3")
                }
                2 -> {
                    // A null url counts as empty, so both cases open the home screen.
                    val url = intent.getStringExtra("url") ?: ""
                    if (url.isNotEmpty()) {
                        openUrl(url)
                    } else {
                        val screenRouter =
                            ScreenRouter.launcher5
                        val intent = Intent(this, HomeActivity::class.java)
                        // The router is invoked on the intent before startActivity, so its changes
                        // reach the home screen.
                        screenRouter(intent)
                        startActivity(intent, null)
                    }
                }
                0 -> {
                    loadPaywallPlans(this)
                    val screenRouter =
                        ScreenRouter.launcher6
                    val intent = Intent(this, HomeActivity::class.java)
                    screenRouter(intent)
                    startActivity(intent, null)
                }
                3 -> {
                    loadPaywallPlans(this)
                    val screenRouter =
                        ScreenRouter.launcher4
                    val intent = Intent(this, HomeActivity::class.java)
                    screenRouter(intent)
                    startActivity(intent, null)
                }

                else -> {}
            }
        }

        // Reached on every path, including unknown kinds and a missing extra, so this screen never
        // stays open.
        finish()

    }

}
