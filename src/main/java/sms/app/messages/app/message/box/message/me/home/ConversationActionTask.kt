/*
 * Runs one action on a set of home-screen conversations when invoked as a no-argument function, so
 * an instance can also be handed to the ad helper as a callback. The action code selects the
 * branch. Each branch either edits HomeActivity's in-memory conversationList or calls into its
 * view model or block routine, and most then refresh the list.
 */
package sms.app.messages.app.message.box.message.me.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

class ConversationActionTask(
    private val homeActivity: HomeActivity,
    // Holds conversations for actions 0-2 and conversation ids for the other actions
    private val conversationIds: ArrayList<*>,
    private val actionType: Int // 0 = Restore, 1 = Block, 2 = Block with interstitial, 3 = Delete, 4 = Archive, other = Unarchive
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    /**
     * Only action 0 casts elements to Conversation; a non-Conversation element throws
     * ClassCastException inside map, before any state is changed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun performAction() {

        when (actionType) {
            0 -> { // Restore
                // The ids are marked false in the view model, then the same Conversation objects
                // are appended back to conversationList so the refresh shows them again.
                homeActivity.homeViewModel
                    .updateConversationState(ArrayList(conversationIds.map { (it as Conversation).id }), false)
                homeActivity.conversationList.addAll(ArrayList(conversationIds as ArrayList<Conversation>))
                homeActivity.updateConversationList()
            }

            1 -> { // Block
                homeActivity.blockConversations(conversationIds)
            }

            2 -> { // Block with Interstitial
                val cm =
                    homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                // A null active network gives null capabilities, which fails the == true test and
                // falls through to direct blocking, as does an ads-free user.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true && !UiPreferences(
                        homeActivity
                    ).isAdsFree()
                ) {
                    val screenName = AppHelpers.getScreenName(homeActivity)
                    AdsInitializer.getInstance()
                    // Both the click and failure callbacks are new tasks with action 1, so in
                    // those cases blocking runs through the same path as a plain block.
                    showInterstitial(homeActivity, screenName, forShowOnLoad = FirebaseManager.getBoolean("enable_block_dialog_ok_interstitial"), onAdClicked = ConversationActionTask(homeActivity, conversationIds, 1), failedCallback = ConversationActionTask(homeActivity, conversationIds, 1))
                } else {
                    homeActivity.blockConversations(conversationIds)
                }
            }

            3 -> { // Delete
                // Here conversationIds holds ids: list ids [1,2,3] with conversationIds [2] leave
                // [1,3], and the fresh ArrayList passed to CollectionUtils2.toCollection replaces
                // conversationList.
                val filteredConversationList = homeActivity.conversationList
                    .filter { it.id !in conversationIds }
                val remainingConversations = ArrayList<Conversation>()
                CollectionUtils2.toCollection(filteredConversationList, remainingConversations)
                homeActivity.conversationList = remainingConversations

                homeActivity.updateConversationList()
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, HomeDeleteMessagesCoroutine(homeActivity, null), 3)
            }

            4 -> { // Archive
                // Flags are set on matching in-memory objects for an immediate refresh, while
                // updateArchivedState gets the whole id list, including ids absent from
                // conversationList.
                val conversationsToArchive = homeActivity.conversationList
                    .filter { it.id in conversationIds }
                conversationsToArchive.forEach { conversation ->
                    conversation.archived = true
                }

                homeActivity.homeViewModel
                    .updateArchivedState(conversationIds, true)

                homeActivity.updateConversationList()
            }

            else -> { // Unarchive
                // Any action code outside 0 to 4 lands here.
                val conversationsToUnarchive = homeActivity.conversationList
                    .filter { it.id in conversationIds }
                conversationsToUnarchive.forEach { conversation ->
                    conversation.archived = false
                }

                homeActivity.homeViewModel
                    .updateArchivedState(conversationIds, false)

                homeActivity.updateConversationList()
            }
        }
    }
}
