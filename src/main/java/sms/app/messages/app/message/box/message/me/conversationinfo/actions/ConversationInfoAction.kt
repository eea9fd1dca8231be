/*
 * Runs one conversation-info action for the given conversation ids, chosen by kind. The block and
 * unblock flows first check for an internet-capable network and the ads-free preference. When an
 * interstitial is shown, those flows pass fresh instances of this class (kind 0 for block, kind 3
 * for unblock) as its click and failure callbacks, so the work re-enters runAction through invoke.
 * The other kinds launch background work through CoroutineLauncher on the background scope, and
 * delete also posts an event, refreshes widgets and returns to the home screen. No state is shared
 * beyond the three constructor values, which never change.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import org.greenrobot.eventbus.EventBus
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.events.DeleteThreadEvent
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.actions.ScreenRouter
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.tasks.DeleteConversationsTask
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

/**
 * The action is chosen by kind. 0 launches ConversationLoadCoroutine, 1 is the block flow, 2
 * deletes, 3 launches ConversationLoadMuteCoroutine, and any other value is the unblock flow.
 * Because it is a () -> Unit, an instance can be passed as a callback, as the interstitial calls below do.
 */
class ConversationInfoAction(
    val activity: ConversationInfoActivity,
    val conversationIds: List<Long>,
    val kind: Int
) : () -> Unit {

    /**
     * Delegating here lets ad callbacks and direct calls follow the same dispatch in runAction.
     */
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (kind) {
            0 -> CoroutineLauncher.launch(
                CoroutineScopes.getBackgroundScope(),
                null,
                ConversationLoadCoroutine(activity, conversationIds, null),
                3
            )

            // Block flow: it logs the click, then goes through either the interstitial or a direct
            // background launch.
            1 -> {
                logEventDefaults("block", "click", "conver_info", false)
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val caps = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                // A null capabilities object means there is no active network, so the elvis yields
                // false and the offline branch runs.
                val isConnectionInternet =
                    caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                // When online and ads are enabled, the action runs after the interstitial
                if (isConnectionInternet) {
                    // Ads-free users skip the interstitial and go straight to the same launch as
                    // the offline branch.
                    if (UiPreferences(activity).isAdsFree().not()) {
                        val screenName = AppHelpers.getScreenName(activity)
                        AdsInitializer.initialize()
                        // Both callbacks are kind-0 instances, so a clicked or failed ad leads to
                        // ConversationLoadCoroutine being launched for the same ids.
                        showInterstitial(
                            activity,
                            screenName,
                            isForceReload = false,
                            forShowOnLoad = FirebaseManager.getFirebaseConfigBoolean("enable_block_dialog_ok_interstitial"),
                            isResume = false,
                            isPriority = false,
                            onAdClicked = ConversationInfoAction(activity, conversationIds, 0),
                            failedCallback = ConversationInfoAction(activity, conversationIds, 0)
                        )
                    } else {
                        // The online, ads-free case launches ConversationLoadNotifyCoroutine, the
                        // same work as the offline branch below.
                        CoroutineLauncher.launch(
                            CoroutineScopes.getBackgroundScope(),
                            null,
                            ConversationLoadNotifyCoroutine(activity, conversationIds, null),
                            3
                        )
                    }

                } else {
                    // Offline case: no ad is attempted and the work is launched immediately.
                    CoroutineLauncher.launch(
                        CoroutineScopes.getBackgroundScope(),
                        null,
                        ConversationLoadNotifyCoroutine(activity, conversationIds, null),
                        3
                    )
                }

            }

            // Delete flow: the delete task is launched through CoroutineLauncher, and the code
            // then continues with the event, the toast and navigation without checking the task's
            // result.
            2 -> {
                logEventDefaults("delete_conversation", "click", "conver_info", false)
                val conversationInfoViewModel = ConversationInfoActivity.getConvInfoViewModelOf(activity)
                CoroutineLauncher.launch(
                    CoroutineScopes.getBackgroundScope(),
                    null,
                    DeleteConversationsTask(conversationInfoViewModel, conversationIds, null),
                    3
                )
                // The thread id comes from the activity rather than from conversationIds, so
                // EventBus subscribers learn of the screen's own thread.
                EventBus.getDefault().post(DeleteThreadEvent(ConversationInfoActivity.getThreadIdOf(activity)))
                Toast.makeText(
                    activity,
                    activity.getString(R.string.message_delete_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // Widgets are refreshed so home-screen widgets can reflect the deletion.
                AppHelpers.updateWidgets(activity)

                // The intent goes through ScreenRouter.launcher3 before startActivity, so anything
                // that call sets on the intent applies to the launch.
                Intent(activity, HomeActivity::class.java).also { intent ->
                    ScreenRouter.launcher3.invoke(intent)
                    activity.startActivity(intent, null)
                }
                // Finishing removes the info screen, which would otherwise still show the deleted
                // conversation.
                activity.finish()
            }

            3 -> CoroutineLauncher.launch(
                CoroutineScopes.getBackgroundScope(),
                null,
                ConversationLoadMuteCoroutine(activity, conversationIds, null),
                3
            )

            else -> {
                // Unblock flow, any kind not matched above: it mirrors the block flow, but every
                // path ends in ConversationLoadMuteCoroutine.
                logEventDefaults("unblock", "click", "conver_info", false)
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val caps = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                val isConnectionInternet =
                    caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                // Same connectivity rule as block: no active network or no internet capability
                // means no ad is shown.
                if (isConnectionInternet) {
                    if (UiPreferences(activity).isAdsFree().not()) {
                        val screenName = AppHelpers.getScreenName(activity)
                        AdsInitializer.initialize()
                        // The callbacks use kind 3, so a clicked or failed ad launches the same
                        // mute coroutine as the direct paths.
                        showInterstitial(
                            activity,
                            screenName,
                            isForceReload = false,
                            forShowOnLoad = FirebaseManager.getFirebaseConfigBoolean("enable_block_dialog_ok_interstitial"),
                            isResume = false,
                            isPriority = false,
                            onAdClicked = ConversationInfoAction(activity, conversationIds, 3),
                            failedCallback = ConversationInfoAction(activity, conversationIds, 3)
                        )
                    } else {
                        CoroutineLauncher.launch(
                            CoroutineScopes.getBackgroundScope(),
                            null,
                            ConversationLoadMuteCoroutine(activity, conversationIds, null),
                            3
                        )
                    }

                } else {
                    CoroutineLauncher.launch(
                        CoroutineScopes.getBackgroundScope(),
                        null,
                        ConversationLoadMuteCoroutine(activity, conversationIds, null),
                        3
                    )
                }
            }
        }
    }
}
