/*
 * Gathers Activity extensions and top-level helpers that launch other screens and system intents:
 * inserting, viewing, editing and picking contacts, calling, opening URLs, the SMS permission and
 * default-SMS-role requests, the compose, forward, language and notification screens, and a
 * billing-backed paywall check. Several launches that hand control to a system screen share one
 * guard: when the user is not ads-free and the active network has the validated capability, the ad
 * controller is told to skip its open ad for that dialog. startIntentSafely is the shared launch
 * path for contact and call intents. checkPaywallSupport turns the caller's source and the device
 * into an event name, then hands it with a result lambda to a billing connection callback.
 */
@file:JvmName("ActivityHelpersKt")

package sms.app.messages.app.message.box.message.adlist.callback

import android.app.Activity
import android.app.ActivityManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import com.selrabex.common.utilities.ads.AdModuleController
import java.util.Locale
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads.OpenAdHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.logUserEvent
import sms.app.messages.app.message.box.message.me.appsupport.PurchaseCallback
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.cache.MultiTypeHandler
import androidx.activity.result.ActivityResultLauncher
import sms.app.messages.app.message.box.message.me.conversationcategory.ActionLambda
import androidx.core.app.ActivityCompat
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity

const val NONE = 0

// Read only to make this class load, like NONE (the bubble screen's storage request passes 1 itself).
const val REQUEST_CODE = 1
const val stable = 0

/**
 * Lowercased once with the root locale when the class loads, so editContact's substring checks
 * ignore case and do not depend on the device language.
 */
private val deviceNames: String = Build.MANUFACTURER.lowercase(Locale.ROOT)

/**
 * Compares the class name of the first running task's top activity with HomeActivity; returns
 * false when no task is listed or the task has no top activity.
 */
fun MessageBaseActivity.isHomeActivityTop(): Boolean {
    val activityManager = getSystemService("activity") as ActivityManager
    val taskInfoList = activityManager.getRunningTasks(1)
    if (taskInfoList.isNotEmpty() && taskInfoList[0].topActivity != null) {
        val topActivity = taskInfoList[0].topActivity
        return topActivity!!.className == HomeActivity::class.java.name
    }
    return false
}

/**
 * 0 is PackageManager.PERMISSION_GRANTED, so the loop stops at the first permission not granted;
 * an empty list yields true.
 */
fun Activity.hasAllPermissions(list: List<String>): Boolean {
    for (permission in list) {
        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
            return false
        }
    }
    return true
}

/**
 * Opens the system insert-contact screen with the phone field prefilled. The ad guard runs before
 * startIntentSafely, so the flag is already set when the contacts screen takes over.
 */
fun Activity.insertContact(address: String) {
    val intent = Intent("android.intent.action.INSERT").setType("vnd.android.cursor.dir/contact")
        .putExtra("phone", address)
    // Ads-free users skip the guard. Others set it only on a validated network, the same check
    // that requestSmsPermissions, requestDefaultSmsRole and callNumber repeat.
    if (!UiPreferences(this).isAdsFree()) {
        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        if (networkCapabilities?.hasCapability(16) == true) {
            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
        }
    }
    startIntentSafely(intent)
}

/**
 * Opens the URL in a custom tab themed with the app color and pinned to the Chrome package when
 * that package is installed, and otherwise with a plain VIEW intent. Any launch failure is only
 * printed.
 */
fun Activity.openUrl(url: String) {
    val customTabsBuilder = CustomTabsIntent.Builder()
    val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
    colorSchemeBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.color_app_theme))
    customTabsBuilder.setDefaultColorSchemeParams(colorSchemeBuilder.build())
    customTabsBuilder.setShowTitle(true)
    customTabsBuilder.setUrlBarHidingEnabled(true)
    customTabsBuilder.setStartAnimations(this, R.anim.slide_in, R.anim.slide_out)
    val customTabsIntent = customTabsBuilder.build()
    try {
        var isChromeInstalled = false
        try {
            // API 33 added the PackageInfoFlags overload of getPackageInfo; older releases take
            // the int flags form.
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo("com.android.chrome", PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo("com.android.chrome", 0)
            }
            // Reached only when getPackageInfo did not throw NameNotFoundException.
            isChromeInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (isChromeInstalled) {
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(url))
        } else {
            // Any app that handles VIEW for the URL may open it. If none does, startActivity
            // throws ActivityNotFoundException and the outer catch absorbs it.
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(url))
            startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.requestSmsPermissions() {
    if (!UiPreferences(this).isAdsFree()) {
        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        if (networkCapabilities?.hasCapability(16) == true) {
            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
        }
    }
    // Request code 2 is the same code requestPermissionList uses, so the result handler cannot
    // tell these two callers apart by code.
    ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_SMS", "android.permission.SEND_SMS"), 2)
}

/**
 * Sends the body and thread id to ContactActivity with isForward set. Images go in as a parcelable
 * Uri list only when there are any.
 */
fun Activity.forwardToContact(messageBody: String?, images: List<Uri>, threadId: Long) {
    val intent = Intent(this, ContactActivity::class.java).putExtra("messageBody", messageBody)
        .putExtra("threadId", threadId)
        .putExtra("isForward", true)
    if (images.isNotEmpty()) {
        intent.putParcelableArrayListExtra("messageImgUri", ArrayList(images))
    }
    startActivity(intent)
}

/**
 * Each argument becomes an extra on the ComposeActivity intent. The defaults give zero thread and
 * content ids, an empty address, no images and empty chips. A failed launch is logged as both a
 * user event and an event instead of being thrown.
 */
fun Activity.openConversation(
    threadId: Long = 0L,
    query: String? = null,
    contentId: Long = 0L,
    isFromStar: Boolean = false,
    forwardMessage: String? = null,
    isFromContact: Boolean = false,
    isFromActionSendTo: Boolean = false,
    addressForNewConv: String = "",
    images: List<Uri> = ArrayList(),
    selectedChips: HashMap<String, String> = HashMap(),
    isForward: Boolean = false
) {
    try {
        val intent = Intent(this, ComposeActivity::class.java).putExtra("threadId", threadId).putExtra("query", query)
            .putExtra("contentId", contentId).putExtra("isFromStar", isFromStar).putExtra("isFromContact", isFromContact)
            .putExtra("isFromActionSendTo", isFromActionSendTo).putExtra("addressForNewConv", addressForNewConv)
            .putExtra("forwardMessage", forwardMessage)
            .putExtra("chips", selectedChips).putExtra("isForward", isForward)
        if (images.isNotEmpty()) {
            intent.putParcelableArrayListExtra("messageImgUri", ArrayList(images))
        }
        startActivity(intent)
    } catch (e: Exception) {
        val error = e.toString()
        logUserEvent("open_conv", e.toString())
        logEvent("show_conversation_cr_1", "open", error)
    }
}

/**
 * Requests the SMS role through the caller's launcher: RoleManager on API 29 and up, and below
 * that the Telephony change-default intent carrying this package name. Nothing is launched once
 * the activity is destroyed, and exceptions are only printed.
 */
fun Activity.requestDefaultSmsApp(defaultAppLauncher: ActivityResultLauncher<Intent>) {
    try {
        if (!isDestroyed) {
            if (Build.VERSION.SDK_INT >= 29) {
                val roleManager = getSystemService(RoleManager::class.java) as RoleManager
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                defaultAppLauncher.launch(intent)
            } else {
                val intent = Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT")
                intent.putExtra("package", packageName)
                defaultAppLauncher.launch(intent)
            }
            // Both OpenAdHelper calls run only if the launch returned without throwing.
            OpenAdHelper.preventOpenAdOnSystemDialog(this)
            OpenAdHelper.disableOpenAdOnActiveNetwork(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.openAppLanguage() {
    val intent = Intent(this, AppLanguageActivity::class.java)
    intent.putExtra("comeFrom", "from_setting")
    startActivity(intent)
}

/**
 * Makes the same role request as requestDefaultSmsApp but uses startActivityForResult with request
 * code 42389, so the answer arrives in the activity's onActivityResult. The ad guard is written
 * out here instead of going through OpenAdHelper.
 */
fun requestDefaultSmsRole(activity: MessageBaseActivity) {
    try {
        if (!activity.isDestroyed) {
            if (Build.VERSION.SDK_INT >= 29) {
                val roleManager = activity.getSystemService(RoleManager::class.java) as RoleManager
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                activity.startActivityForResult(intent, 42389)
            } else {
                val intent = Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT")
                intent.putExtra("package", activity.packageName)
                activity.startActivityForResult(intent, 42389)
            }
            if (!UiPreferences(activity).isAdsFree()) {
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                if (networkCapabilities?.hasCapability(16) == true) {
                    AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// The name the Java callers use for requestDefaultSmsRole.
fun requestDefaultSmsForResult(activity: MessageBaseActivity) = requestDefaultSmsRole(activity)

// The name ComposeCallback uses from the schedule screen.
fun requestDefaultSms(activity: MessageBaseActivity) = requestDefaultSmsRole(activity)

fun Activity.openNotificationSettings(threadId: Long, fromContactInfo: Boolean) {
    val intent = Intent(this, NotificationSettingsActivity::class.java)
    intent.putExtra("threadId", threadId)
    intent.putExtra("fromContactInfo", fromContactInfo)
    startActivity(intent)
}

/**
 * When no activity resolves the intent, it is wrapped in an untitled chooser, so the system
 * chooser is shown instead of a direct launch that nothing can handle.
 */
fun Activity.startIntentSafely(intent: Intent) {
    startActivity(if (intent.resolveActivity(packageManager) == null) Intent.createChooser(intent, null) else intent)
}

/**
 * Uses request code 2, shared with requestSmsPermissions.
 */
fun Activity.requestPermissionList(list: List<String>) {
    ActivityCompat.requestPermissions(this, list.toTypedArray(), 2)
}

/** Opens the paywall for `from`; the billing check in checkPaywallSupport decides whether it is shown. */
fun showPaywall(activity: Activity, from: String, showPaywall: Boolean) {
    activity.checkPaywallSupport(from, showPaywall)
}

/**
 * Resolves a short source tag and a device model, checks whether the store package is installed,
 * and starts a billing connection whose PurchaseCallback gets the result lambda, event name and
 * model. If building or connecting the client throws, the event is logged with "error" and the
 * lambda is invoked with false.
 */
fun Activity.checkPaywallSupport(from: String, showPaywall: Boolean) {
    val resultCallback = ActionLambda(this, from, showPaywall)
    // The maker is left out when the model already contains it, ignoring case. Maker Abc with
    // model Abc X-1 stays "Abc X-1", while model Z 2 becomes "Abc_Z 2". The next line then gives
    // abc_x_1 and abc_z_2.
    val model = if (Build.MODEL.contains(Build.MANUFACTURER, true)) Build.MODEL else Build.MANUFACTURER + "_" + Build.MODEL
    val deviceModel = model.replace(" ", "_").replace("-", "_").lowercase(Locale.getDefault())
    // Known long source ids map to shorter tags. Anything else maps to an empty string, and in
    // that case from is used unchanged.
    val shortSource = when (from) {
        "d_settings_del_conf" -> "sett_del_conf"
        "d_settings_del_send" -> "sett_dely_send"
        "d_compose_info_cn" -> "compose_info_cn"
        "d_home_top_menu_bcrst" -> "home_top_bcrst"
        "d_home_top_menu_sched" -> "home_top_sched"
        "d_home_drawer_bcrst" -> "drawer_bcrst"
        "d_home_drawer_sched" -> "drawer_sched"
        "d_settings_sc_widget" -> "sett_sc_widget"
        "d_settings_signature" -> "sett_sign"
        "d_compose_sched" -> "compose_sched"
        "d_settings_swipe_action" -> "sett_swipe"
        "d_settings_del_old_msg" -> "sett_delomsg"
        else -> ""
    }
    var source = from
    if (shortSource.isNotEmpty()) {
        source = shortSource
    }
    var isPlayStoreInstalled = true
    try {
        // Only whether NameNotFoundException is thrown matters here; the returned info is
        // discarded.
        packageManager.getPackageInfo("com.android.vending", 1)
    } catch (e: PackageManager.NameNotFoundException) {
        isPlayStoreInstalled = false
    }
    // For example, from d_compose_sched with the store installed gives
    // paywall_bnotsup_from_compose_sched_t, and an unmapped from is used whole.
    val eventName = "paywall_bnotsup_from_" + source + "_" + (if (isPlayStoreInstalled) "t" else "f")
    try {
        val billingServiceBuilder = BillingClient.newBuilder(this)
        billingServiceBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingServiceBuilder.setListener(MultiTypeHandler(23))
        val billingService = billingServiceBuilder.build()
        billingService.startConnection(PurchaseCallback(resultCallback, billingService, eventName, deviceModel))
    } catch (e: Exception) {
        logEvent(eventName, "error", deviceModel, false)
        resultCallback.invoke(false)
    }
}

/**
 * Launches a phone-number picker through the caller's launcher. If the launch throws, for example
 * because no app handles PICK, a toast shows no_contact_app_found.
 */
fun pickContact(context: Context, attachContactRequest: ActivityResultLauncher<Intent>) {
    val intent = Intent("android.intent.action.PICK").setType("vnd.android.cursor.dir/phone_v2")
    try {
        attachContactRequest.launch(intent)
    } catch (e: Exception) {
        val string = context.resources.getString(R.string.no_contact_app_found)
        context.showToast(string)
    }
}

/**
 * The lookup URI is CONTENT_LOOKUP_URI with lookupKey appended as a path segment; it opens through
 * startIntentSafely.
 */
fun Activity.viewContact(lookupKey: String?) {
    val intent = Intent("android.intent.action.VIEW")
    intent.setDataAndType(
        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey),
        "vnd.android.cursor.item/contact"
    )
    startIntentSafely(intent)
}

// The name the Java callers (bubble, reply, home, conversation info) use for callNumber.
fun dialNumber(activity: MessageBaseActivity, address: String) = activity.callNumber(address)

/**
 * CALL dials at once and is used only when the call-phone permission is held; otherwise DIAL just
 * fills in the dialer. Unlike insertContact, the ad guard runs after the launch.
 */
fun MessageBaseActivity.callNumber(address: String) {
    val action = if (AndroidPermissionChecker(this).hasCallPhonePermission()) {
        "android.intent.action.CALL"
    } else {
        "android.intent.action.DIAL"
    }
    // The address is appended to tel: as given, without encoding.
    startIntentSafely(Intent(action, Uri.parse("tel:" + address)))
    if (!UiPreferences(this).isAdsFree()) {
        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        if (networkCapabilities?.hasCapability(16) == true) {
            AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
        }
    }
}

/**
 * Logs the edit click first, then opens the contact's edit screen, or its view screen on the
 * listed manufacturers. Both paths build the same lookup URI as viewContact.
 */
fun Activity.editContact(lookupKey: String?) {
    logEvent("edit", "click", "conver_info", false)
    // These vendors' contact apps are opened on the view screen instead of the edit screen
    if (deviceNames.contains("huawei", false) || deviceNames.contains("xiaomi", false)
        || deviceNames.contains("oppo", false) || deviceNames.contains("vivo", false)
        || deviceNames.contains("meizu", false)
    ) {
        viewContact(lookupKey)
    } else {
        val intent = Intent("android.intent.action.EDIT")
        intent.setDataAndType(
            Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey),
            "vnd.android.cursor.item/contact"
        )
        startIntentSafely(intent)
    }
}
