package sms.app.messages.app.message.box.message.me.configmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's hold on Firebase Remote Config. One shared manager (instance, set by its first user);
 * getReader gives the remote config of the default FirebaseApp.
 */
class RemoteConfigManager {

    /** Null while the default FirebaseApp is not initialised yet. */
    fun getReader(): FirebaseRemoteConfig? = try {
        FirebaseRemoteConfig.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    companion object {
        @JvmField
        var instance: RemoteConfigManager? = null

        @JvmStatic
        fun getInstance(): RemoteConfigManager = synchronized(this) {
            instance ?: RemoteConfigManager().also { instance = it }
        }
    }
}
