/*
 * Serves as a one-argument callback whose behavior is picked by the receiver tag that the
 * constructor sets. With tag 0 it takes a loaded Conversation for an incoming Message. Unless
 * flagMuted is set, it posts a notification when the message is outside the active thread,
 * refreshes the contact cache and launches a background job. With any other tag it takes a
 * Boolean. True builds a paywall from Remote Config JSON (falling back to XML defaults) and shows
 * it. False sends a splash caller to HomeActivity or shows a toast. The handler and conversation
 * fields are untyped and are cast differently in each branch, and flagMuted gates the work in one
 * branch and sets the light theme in the other.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.Toast

import com.selrabex.common.utilities.ads.AdModuleController

import org.json.JSONObject

import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.R
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier
import sms.app.messages.app.message.box.message.me.paywall.PaywallBuilder
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda
import sms.app.messages.app.message.box.message.me.cursor.CursorUtil
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.appsupport.AppSupportPresenter
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.messageactions.ContactCache
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

// receiver 0: a conversation was loaded for a message; any other value: billing availability result for the paywall
class ActionLambda private constructor(
    val receiver: Int,
    val handler: Any,
    val conversation: Any,
    val flagMuted: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Sets tag 1, so the activity becomes the handler and the string (an affiliate id, or
     * "splash") is stored in the conversation field.
     */
    constructor(activity: Activity, from: String, flagMuted: Boolean) : this(1, activity, from, flagMuted)

    /**
     * Sets tag 0, keeping the presenter and the message whose conversation will be passed to
     * invoke.
     */
    constructor(flagMuted: Boolean, presenter: IncomingSmsHandler, message: Message) : this(0, presenter, message, flagMuted)

    /**
     * The argument type depends on the tag: a Conversation for 0, a Boolean otherwise. Any other
     * type throws ClassCastException at the cast.
     */
    override operator fun invoke(it: Any?): Any? {
        when (this.receiver) {
            0 -> {
                val item = it as Conversation
                // When flagMuted is true this branch does nothing and just returns Unit.
                if (!flagMuted) {
                    val presenter = handler as IncomingSmsHandler
                    // A null active conversation means no thread is on screen, so the notification
                    // is always posted. For example, active thread 12 with message thread 12 posts
                    // nothing, while message thread 7 is notified.
                    val activeThreadId =
                        (IncomingSmsHandler.getActiveConversationManager(presenter) as ActiveConversationManager).getActiveConversation()
                    val message = conversation as Message
                    val threadId = message.threadId
                    // Only navigate when the message belongs to another thread than the one currently shown
                    if (activeThreadId == null || activeThreadId != threadId) {
                        (IncomingSmsHandler.getNotifier(presenter) as NotificationHelper).showMessageNotification(message.threadId, false, false)
                    }
                    (IncomingSmsHandler.getContactCache(presenter) as ContactCache).refresh()
                    // Runs asynchronously on the background scope after the notification and cache
                    // refresh, so invoke returns before the job finishes.
                    CoroutineLauncher.launch(
                        CoroutineScopes.backgroundScope(),
                        null,
                        ConversationNotifyJob(item, null),
                        3
                    )
                }
                return Unit
            }

            else -> {
                // True leads to the paywall; false leads to the splash redirect or the Play Store
                // toast.
                val isAdFailed = it as Boolean
                if (isAdFailed) {
                    val activity = handler as Activity
                    val affiliateId = conversation as String
                    val uiPreferences = UiPreferences(activity)
                    // The open-ad change is made only for users who are not ads-free.
                    if (!uiPreferences.isAdsFree) {
                        val connectivityManager =
                            activity.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        // If there is no active network, the safe call yields null, the comparison
                        // is false and the open-ad setting is left unchanged.
                        if (networkCapabilities?.hasCapability(16) == true) {
                            AdModuleController.with().setCanShowOpenAd(false)
                        }
                    }
                    val remoteConfigValue = FirebaseManager.defaultStatus
                    AdsInitializer.initialize()
                    // The XML defaults are parsed once and reused as the fallback for all three
                    // config keys below.
                    val remoteConfigDefaults = DefaultsXmlParser.getDefaultsFromXml(activity, R.xml.firebase_rc_defaults)
                    AdsInitializer.initialize()
                    val firebaseConfigValue =
                        FirebaseManager.getFirebaseConfigString("paywall_ui")
                    // An empty remote value falls back to the XML default. For example, "" for
                    // paywall_ui parses the bundled default string instead. A key missing from the
                    // XML makes !! throw, and malformed JSON makes the JSONObject constructor
                    // throw JSONException.
                    val paywallUi = JSONObject(
                        if (firebaseConfigValue.length == 0) remoteConfigDefaults["paywall_ui"]!! as String else firebaseConfigValue
                    )
                    AdsInitializer.initialize()
                    val firebaseConfigValue2 =
                        FirebaseManager.getFirebaseConfigString("paywall_slider_data")
                    val sliderData = JSONObject(
                        if (firebaseConfigValue2.length == 0) remoteConfigDefaults["paywall_slider_data"]!! as String else firebaseConfigValue2
                    )
                    AdsInitializer.initialize()
                    val firebaseConfigValue3 =
                        FirebaseManager.getFirebaseConfigString("paywall_plan_data")
                    val planData = JSONObject(
                        if (firebaseConfigValue3.length == 0) remoteConfigDefaults["paywall_plan_data"]!! as String else firebaseConfigValue3
                    )
                    val callback = CursorUtil()
                    // The toast branch runs only if one of the three serialized objects is empty.
                    // Parse errors above throw before this check is reached.
                    if (paywallUi.toString().length <= 0 || sliderData.toString().length <= 0 || planData.toString().length <= 0) {
                        Toast.makeText(
                            activity,
                            (activity.getString(R.string.sub_something_went_wrong_please_try_again_later)),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Configuration calls run in the order shown, and show() comes last, after
                        // every color, data set and callback is attached.
                        PaywallBuilder(activity).apply {
                            initConfig()
                            refreshConfig()
                            // getString throws JSONException if the remote or default JSON lacks
                            // any of these keys.
                            setMainTitle(paywallUi.getString("main_title"))
                            setTitle(paywallUi.getString("sub_title"))
                            setRestorePurchaseNote(paywallUi.getString("subscription_note"))
                            setPrivacyPolicyUrl(paywallUi.getString("privacy_policy_url"))
                            setDiamondPosition(paywallUi.getString("diamond_pos"))
                            refreshConfig()
                            setRemoveAdsTrue()
                            setPlanSwitchFlip()
                            // Each visual element receives a light and a dark color.
                            // Color.parseColor throws IllegalArgumentException for a malformed
                            // color string.
                            setTitleColor(Color.parseColor(paywallUi.getString("title_color_light")))
                            setTitleColor2(Color.parseColor(paywallUi.getString("title_color_dark")))
                            setSubTitleColor(Color.parseColor(paywallUi.getString("sub_title_color_light")))
                            setSubTitleColor2(Color.parseColor(paywallUi.getString("sub_title_color_dark")))
                            setOfferFontTextColor(Color.parseColor(paywallUi.getString("font_color_offer_light")))
                            setOfferFontTextColor2(Color.parseColor(paywallUi.getString("font_color_offer_dark")))
                            setStatusBar(Color.parseColor(paywallUi.getString("status_bar_color_light")))
                            setStatusBar2(Color.parseColor(paywallUi.getString("status_bar_color_dark")))
                            setBackgroundColor(Color.parseColor(paywallUi.getString("background_color_light")))
                            setBackgroundColor2(Color.parseColor(paywallUi.getString("background_color_dark")))
                            setFontTextColor(Color.parseColor(paywallUi.getString("font_color_normal_light")))
                            setFontTextColor2(Color.parseColor(paywallUi.getString("font_color_normal_dark")))
                            setDefaultFontTextColor(Color.parseColor(paywallUi.getString("font_color_default_light")))
                            setDefaultFontTextColor2(Color.parseColor(paywallUi.getString("font_color_default_dark")))
                            setSliderTitleFontTextColor(Color.parseColor(paywallUi.getString("slider_title_color_light")))
                            setSliderTitleFontTextColor2(Color.parseColor(paywallUi.getString("slider_title_color_dark")))
                            setSliderDescFontTextColor(Color.parseColor(paywallUi.getString("slider_desc_color_light")))
                            setSliderDescFontTextColor2(Color.parseColor(paywallUi.getString("slider_desc_color_dark")))
                            setButtonColor(Color.parseColor(paywallUi.getString("button_color_light")))
                            setButtonColor2(Color.parseColor(paywallUi.getString("button_color_dark")))
                            // Button text colors are fixed here rather than read from paywall_ui.
                            setButtonTextColor(ContextCompat.getColor(activity,
                                R.color.only_white_color))
                            setButtonTextColor2(-16777216)
                            // Plan and slider data are passed on as JSON text, not as parsed
                            // objects.
                            setPlanData(planData.toString())
                            setData(sliderData.toString())
                            setListener(callback)
                            // In this branch flagMuted selects the light theme instead of gating
                            // any work.
                            setLightTheme(flagMuted)
                            setShowOffer()
                            setCloseCallback(LambdaRouter(
                                activity,
                                2
                            ))
                            // The same affiliateId is used by the purchase callback and passed to
                            // show() below.
                            setPurchaseCallback(MessageClassifier(
                                activity,
                                affiliateId,
                                HomeActivity::class.java,
                                3
                            ))
                            setPendingCallback(AppSupportPresenter(activity, 0))
                            setRestoreCallback(AppSupportPresenter(activity, 1))
                            setErrorCallback(MultiLambda(
                                activity,
                                16
                            ))
                            show(affiliateId)
                        }
                    }
                } else {
                    // The stored string doubles as the caller marker, and only the exact value
                    // "splash" counts.
                    val isSplash = (conversation as String) == "splash"
                    val activity = handler as Activity
                    if (isSplash) {
                        // Starting HomeActivity and then finishing the current activity removes it
                        // from the back stack.
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    } else {
                        // Callers other than the splash stay on their screen and only see this
                        // toast.
                        AppHelpers.showToast(
                            activity,
                            (activity.getString(R.string.play_store_not_available))
                        )
                    }
                }
                // Both branches return Unit, so the Function1 result carries no data.
                return Unit
            }
        }
    }
}
