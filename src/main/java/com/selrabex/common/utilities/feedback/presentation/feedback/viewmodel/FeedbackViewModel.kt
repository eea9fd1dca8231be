/*
 * Sends user feedback and device details to a backend, checking connectivity first and running the
 * network work as tasks through CoroutineLauncher. submitFeedback builds multipart text and image
 * parts and launches FeedbackSubmitTask when it has a token. With an empty token it posts device
 * info first and hands TokenFeedbackTask the response. submitWithToken and fetchFeedbackData
 * launch TokenRequestTask, and submitWithToken also posts device info first when it has no value.
 * postDeviceInfo reads the appName, version, locale and firebaseToken fields at call time, so
 * callers must set them beforehand.
 */
package com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.selrabex.common.utilities.feedback.presentation.base.viewmodel.LibBaseViewModel
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.feedback4.FeedbackApi
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.library.DeviceInfoType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import sms.app.messages.app.message.box.message.me.tasks.DeviceInfoTask
import sms.app.messages.app.message.box.message.me.tasks.FeedbackSubmitTask
import sms.app.messages.app.message.box.message.me.feedback3.TokenFeedbackSubmitter
import sms.app.messages.app.message.box.message.me.feedback3.TokenFeedbackTask
import sms.app.messages.app.message.box.message.me.tasks.TokenRequestTask
import sms.app.messages.app.message.box.message.me.lists.ResultUtils

class FeedbackViewModel(val feedbackApis: FeedbackApi) : LibBaseViewModel() {

    /**
     * LiveData that observers read; the error one gets an empty string from submitWithToken when
     * offline, so observers must treat an empty value as an error too.
     */
    val feedbackCategoryResponse = MutableLiveData<FeedbackCategoryResponse>()
    val feedbackCategoryErrorResponse = MutableLiveData<String>()
    /**
     * Copied into the device-info map each time postDeviceInfo runs, so later changes affect only
     * later calls.
     */
    var appName = ""
    var version = ""
    var locale = ""
    var firebaseToken = ""

    /**
     * The caller learns the outcome only through onSuccess. Offline, it gets false plus the
     * localized network message at once. Otherwise onSuccess and onTokenChange are handed to the
     * launched task, and the raw paths, category and text travel with it next to the built parts.
     */
    fun submitFeedback(
        activity: Activity,
        token: String,
        cat: String,
        subCat: String,
        feedback: String,
        paths: ArrayList<String>,
        onSuccess: (Boolean, String) -> Unit,
        onTokenChange: (String) -> Unit
    ) {
        // Check if the network is available before proceeding
        if (isNetworkAvailable(activity)) {
            // A non-empty token goes straight to submission; an empty one posts device info first
            // and lets TokenFeedbackTask continue with the response.
            if (token.length > 0) {
                // If token is available, proceed with feedback submission
                val data = HashMap<String, RequestBody>()
                data["feedbackText"] = feedback.toRequestBody("text/plain".toMediaType())
                val plainText = "text/plain".toMediaType()
                // Day, month and four-digit year joined by hyphens; Locale.ENGLISH keeps the
                // output independent of the device language.
                val entryDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
                data["entryDate"] = entryDate.toRequestBody(plainText)
                data["category"] = cat.toRequestBody("text/plain".toMediaType())
                // An empty subcategory is left out of the form rather than sent as an empty field.
                if (subCat.isNotEmpty()) {
                    data["subCategory"] = subCat.toRequestBody("text/plain".toMediaType())
                }
                // No paths gives null rather than an empty list, so the task receives no image
                // parts at all.
                val imageParts: ArrayList<MultipartBody.Part>? = if (paths.isNotEmpty()) {
                    val list = ArrayList<MultipartBody.Part>()
                    for (imagePath in paths) {
                        // The body is backed by the file, so the file is read when the request is
                        // written, not while the list is built.
                        val imageBody = File(imagePath).asRequestBody("multipart/form-data".toMediaType())
                        val fileName: String? = File(imagePath).name
                        // Content-Disposition header of the image form-data part:
                        // form-data; name="feedbackImages"; filename="<quoted file name>"
                        list.add(MultipartBody.Part.createFormData("feedbackImages", fileName, imageBody))
                    }
                    list
                } else {
                    null
                }
                CoroutineLauncher.launch(
                    this,
                    null,
                    FeedbackSubmitTask(
                        paths,
                        this,
                        token,
                        data,
                        imageParts,
                        onSuccess,
                        activity,
                        onTokenChange,
                        cat,
                        subCat,
                        feedback,
                        null
                    ),
                    3
                )
            } else {
                // If token is not available, get the device info and submit feedback using a token-dependent flow
                postDeviceInfo(
                    activity,
                    TokenFeedbackTask(this, activity, cat, subCat, feedback, paths, onSuccess, onTokenChange)
                )
            }
        } else {
            // Notify failure if network is not available
            onSuccess(false, activity.resources.getString(R.string.lib_feedback_network_not_available))
        }
    }
    
    /**
     * The feedback argument is used as the token for TokenRequestTask. A null or empty value
     * instead posts device info with TokenFeedbackSubmitter as the callback. Offline, only the
     * empty error value is posted.
     */
    fun submitWithToken(
        activity: Activity, feedback: String?,
        onTokenChange: ((String) -> Unit),
    ) {

        // Check if the network is available before proceeding
        if (isNetworkAvailable(activity)) {
            if (feedback.isNullOrEmpty()) {
                // Without a value, fetch device info first
                postDeviceInfo(activity, TokenFeedbackSubmitter(this, activity, onTokenChange))
            } else {
                // Otherwise launch the request asynchronously with the given value
                CoroutineLauncher.launch(this, null, TokenRequestTask(this, feedback, activity, onTokenChange, null), 3)
            }
        } else {
            // Post an empty error response if no network is available
            feedbackCategoryErrorResponse.postValue("")
        }
    }

    /**
     * Loads the feedback categories with [token]; TokenFeedbackSubmitter calls it with each new
     * token and passes [onTokenChange] on for any later one.
     */
    fun fetchFeedbackData(activity: Activity, token: String, onTokenChange: (String) -> Unit) {
        CoroutineLauncher.launch(this, null, TokenRequestTask(this, token, activity, onTokenChange, null), 3)
    }

    /**
     * Offline, nothing is launched and the callback is never invoked, so callers get no failure
     * signal from here. When online, the callback goes to DeviceInfoTask, which decides when to
     * call it.
     */
    fun postDeviceInfo(
        activity: Activity,
        onResponseCallbackListener: (String) -> Any?,
    ) {

        // Check if the network is available before proceeding with device info retrieval
        if (isNetworkAvailable(activity)) {
            // Every value is a string: the SDK level is converted, the view model fields are
            // copied as they stand, and the other device fields come from ResultUtils by
            // DeviceInfoType.
            val deviceInfo = HashMap<String, String>()
            val androidId: String = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            deviceInfo["deviceId"] = androidId
            deviceInfo["appName"] = appName
            deviceInfo["appVersion"] = version
            deviceInfo["sdkVersion"] = Build.VERSION.SDK_INT.toString()
            deviceInfo["deviceVersion"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_VERSION)
            deviceInfo["appLanguage"] = locale
            deviceInfo["timeZone"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_TIME_ZONE)
            deviceInfo["device"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_MANUFACTURER)
            deviceInfo["deviceType"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_TYPE)
            deviceInfo["fcmToken"] = firebaseToken
            deviceInfo["deviceRoot"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_ROOTED_OR_NOT)
            deviceInfo["deviceDetail"] = ResultUtils.getDeviceInfoFuncNew(activity, DeviceInfoType.DEVICE_SYSTEM_VERSION)
            CoroutineLauncher.launch(this, null, DeviceInfoTask(this, deviceInfo, onResponseCallbackListener, null), 3)
        }
    }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
     * No active network, null capabilities or any other transport gives false. It does not test
     * whether the internet can actually be reached.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (activeNetwork != null) {
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                else -> return false
            }
        }
        return false
    }
}
