/*
 * Routes an incoming deep-link URI to a screen of the app. onCreate reads the link's path and
 * optional "key" query parameter, then picks a target activity or a side action (feedback, the
 * rate-us dialog, an external browser), starts it and finishes itself. Any exception while routing
 * falls back to HomeActivity. The companion's sendDeviceInfo is separate: it builds a
 * device-detail JSON payload from preferences and system values, then enqueues a token request
 * whose response goes to a DispatchCallback holding the caller's lambda.
 */
package sms.app.messages.app.message.box.message.me.feature

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.feedback5.ApiService
import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig
import sms.app.messages.app.message.box.message.me.appsupport.loadPaywallPlans
import sms.app.messages.app.message.box.message.me.appsupport.sendFeedback
import sms.app.messages.app.message.box.message.me.library.DeviceInfoType
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback
import sms.app.messages.app.message.box.message.me.dialog.DialogActions
import sms.app.messages.app.message.box.message.me.notification.FeedbackSubmitDialogHandler
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.network.ResponseCallback
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import sms.app.messages.app.message.box.message.me.dialog2.RateUsExitDialog
import sms.app.messages.app.message.box.message.me.transport.MessageTransport
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.lists.ResultUtils

@Suppress("NAME_SHADOWING")
class DeepLinkRedirectActivity : MessageBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window.setFlags(512, 512)
                // Transparent status bar and window background keep this routing screen from
                // showing, including while the rate-us dialog sits over it.
                window.statusBarColor = 0
                window.setBackgroundDrawableResource(android.R.color.transparent)
                setContentView(R.layout.activity_deeplink)
                // Only the ExternalURL branch reads this value, as the address to open.
                var viewId: String = ""
                val data: Uri? = intent.data
                try {
                    // The when yields the Intent for the shared start-and-finish step at the end.
                    // Branches that handle the link themselves return from onCreate early and skip
                    // that step. A null URI or an opaque one, such as a mailto: link, goes
                    // straight to HomeActivity.
                    val intent = if (data != null && data.isHierarchical) {
                        // getQueryParameter throws UnsupportedOperationException on opaque URIs,
                        // so it is only reached after the isHierarchical check.
                        if(data.getQueryParameter("key") != null){
                            viewId = data.getQueryParameter("key")!!
                        }
                        // A null path gives a null subject, which matches no branch and lands in
                        // else, so it opens HomeActivity.
                        when (data.path?.let { StringUtils.replace(it,"/Activity", "") }) {
                            "/BlockActivity" -> {
                                Intent(this, BlockingActivity::class.java)
                            }

                            "/HomeActivity" -> {
                                Intent(this, HomeActivity::class.java)
                            }

                            "/AppLanguageActivity" -> {
                                Intent(this, AppLanguageActivity::class.java)
                            }

                            "/NotificationSettingsActivity" -> {
                                Intent(this, NotificationSettingsActivity::class.java)
                            }

                            "/SettingsActivity" -> {
                                Intent(this, SettingsActivity::class.java)
                            }

                            "/PayWallActivity" -> {
                                // Paywall plans start loading before HomeActivity is launched,
                                // with the intent passed through MessageTransport.payWall.
                                loadPaywallPlans(this)
                                Intent(this, HomeActivity::class.java).also { MessageTransport.payWall(it) }
                            }

                            "/RateUs" -> {
                                Logger2.log("IsAppInBackground: ${appPrefs.getBoolean("isAppKill")}")
                                // When the "isAppKill" preference is false, the dialog is shown
                                // over this activity and onCreate returns without finish(). The
                                // activity stays alive under the dialog until its handlers act.
                                // Otherwise HomeActivity starts with the intent passed through
                                // MessageTransport.rateUs.
                                if(!appPrefs.getBoolean("isAppKill")){
                                    showRateUsDialog()
                                    return
                                }
                                Intent(this, HomeActivity::class.java).also { MessageTransport.rateUs(it) }

                            }

                            "/FeedBackActivity" -> {
                                // Feedback is sent from here, and the activity finishes without
                                // launching any screen. The version string matches the literal
                                // sent by sendDeviceInfo.
                                sendFeedback(this , appPrefs, resources.getString(R.string.app_name_message),"2.1.3")
                                finish()
                                return
                            }

                            "/ExternalURL" -> {
                                val externalUri = Uri.parse(viewId)
                                val scheme = externalUri.scheme?.lowercase(Locale.ROOT)
                                if (scheme == "http" || scheme == "https") {
                                    val intent = Intent(Intent.ACTION_VIEW, externalUri)
                                    // CATEGORY_BROWSABLE limits the resolved handler to activities
                                    // that accept links from a browser context.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    startActivity(intent)
                                    finish()
                                    return
                                }
                                Intent(this, HomeActivity::class.java)
                            }
                            else -> {
                                Intent(this, HomeActivity::class.java)
                            }
                        }
                    } else {
                        Intent(this, HomeActivity::class.java)
                    }
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    // Any exception in routing lands on HomeActivity. For example, startActivity
                    // throws ActivityNotFoundException when no app can view the external link.
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                    e.printStackTrace()
                }
        }

    fun showRateUsDialog() {

        // Locale.ENGLISH keeps ASCII digits whatever the device locale. The result is a two-digit
        // day, two-digit month and four-digit year joined by hyphens.
        val entryDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())

        val payload = JsonObject().apply {
            addProperty("entryDate", entryDate)

        }

        // The three lambdas forward the exit, submit and dismiss clicks to DialogActions. The
        // payload carrying the entry date goes to FeedbackSubmitDialogHandler along with this
        // activity.
        val rateUsExitDialog = RateUsExitDialog(
            this,
            { DialogActions.RateUsExitClickA.invoke() },
            { DialogActions.RateUsSubmitClickA.invoke() },
            { DialogActions.RateUsDismissClickA.invoke() },
            true,
            FeedbackSubmitDialogHandler(payload, this)
        )
        rateUsExitDialog.show()


    }


    companion object {
        @JvmStatic
        fun sendDeviceInfo(dispatchActivity: DeepLinkRedirectActivity, intent: (String) -> Unit) {
            val appLanguage = dispatchActivity.appPrefs.getString("localeCountryCode")
            val fcmToken = dispatchActivity.appPrefs.getString("fcm_token")
            // ANDROID_ID is read from Settings.Secure and sent as the deviceId property.
            val androidId = Settings.Secure.getString(
                dispatchActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            val jsonObject = JsonObject()

            jsonObject.addProperty(
                "appName",
                dispatchActivity.resources.getString(R.string.app_name_message)
            )
            // The literal version here is the same one passed to sendFeedback in onCreate.
            jsonObject.addProperty("appVersion", "2.1.3")
            jsonObject.addProperty(
                "deviceDetail",
                ResultUtils.getDeviceInfoFuncNew(dispatchActivity, DeviceInfoType.DEVICE_SYSTEM_VERSION)
            )
            jsonObject.addProperty("sdkVersion", Build.VERSION.SDK_INT.toString())
            jsonObject.addProperty(
                "deviceVersion",
                ResultUtils.getDeviceInfoFuncNew(dispatchActivity, DeviceInfoType.DEVICE_VERSION)
            )
            jsonObject.addProperty("device", Build.MANUFACTURER)
            // A missing or empty stored locale code is sent as "en".
            jsonObject.addProperty("appLanguage", appLanguage?.takeIf { it.isNotEmpty() } ?: "en")
            jsonObject.addProperty(
                "timeZone",
                ResultUtils.getDeviceInfoFuncNew(dispatchActivity, DeviceInfoType.DEVICE_TIME_ZONE)
            )
            jsonObject.addProperty(
                "deviceType",
                ResultUtils.getDeviceInfoFuncNew(dispatchActivity, DeviceInfoType.DEVICE_TYPE)
            )
            jsonObject.addProperty(
                "deviceRoot",
                ResultUtils.getDeviceInfoFuncNew(
                    dispatchActivity,
                    DeviceInfoType.DEVICE_ROOTED_OR_NOT
                )
            )
            // fcmToken may be null when no token is stored. Gson's addProperty then records a JSON
            // null.
            jsonObject.addProperty("fcmToken", fcmToken)
            jsonObject.addProperty("deviceId", androidId)

            val url = ApiConfig.getApiUrl()
            val endPoint = ApiConfig.getTokenUrlEndpoint()

            // enqueue runs the request asynchronously, so this method returns before any response
            // arrives. All handling of the result goes through the ResponseCallback and
            // DispatchCallback pair.
            ApiService.create(url).fetchUserToken(endPoint, jsonObject).enqueue(
                ResponseCallback(
                    DispatchCallback(
                        24,
                        dispatchActivity,
                        intent
                    ),
                    3
                )
            )
        }
    }
}
