package sms.app.messages.app.message.box.message.me.notificationcoroutines

import android.util.Log

import kotlinx.coroutines.launch

import sms.app.messages.app.message.box.message.me.base.SuspendUtils
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.widget3.SettingItemView
import sms.app.messages.app.message.box.message.me.presenter.setting.notification.NotificationSettingsActivity
import android.provider.Settings

suspend fun NotificationSettingsActivity.notificationClickLambda(activity: NotificationSettingsActivity, settingItem: SettingItemView) {
    // Wait until the overlay permission has been granted
    while (!Settings.canDrawOverlays(activity)) {
        SuspendUtils.pause()
    }
    try {
        // The restart runs in the application scope and outlives this call. The catch covers only
        // launching, not failures inside quickReplyRestartCoroutine.
        CoroutineScopes.applicationScope().launch {
            quickReplyRestartCoroutine(activity, settingItem)
        }
    } catch (e: Exception) {
        Log.e("MessageAppLog", "setClick: "+e.message)
    }
}
