/*
 * Handles two kinds of home-screen clicks through one two-argument function object, with the
 * branch fixed by the type given at construction: type 0 handles a tapped conversation, and any
 * other type handles a navigation drawer index. For a conversation, it logs the click and asks the
 * activity to mark the conversation read. It then clears unread state in the activity's list,
 * redraws the matching adapter row and opens the conversation. For a drawer index, it logs an
 * event named after the item and then switches the conversation list, starts a screen, shows a
 * premium dialog or opens a store page. After every drawer index it collapses the search.
 */
package sms.app.messages.app.message.box.message.me.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.selrabex.common.utilities.ads.AdModuleController
import kotlin.jvm.functions.Function2
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.actions.ScreenRouter
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import sms.app.messages.app.message.box.message.me.appsupport.sendFeedback
import sms.app.messages.app.message.box.message.me.dialog.showPremiumDialog
import sms.app.messages.app.message.box.message.me.extensions.openConversation
import sms.app.messages.app.message.box.message.me.extensions.openLanguageSettings
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.home.model.NavigationItemModel
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity
import sms.app.messages.app.message.box.message.me.presenter.starred.activity.StarredActivity
import sms.app.messages.app.message.box.message.me.presenter.thememode.ThemeModeActivity

/**
 * Both arguments arrive untyped and each branch casts them, so a caller whose arguments don't
 * match this instance's type gets a ClassCastException.
 */
internal class HomeClickHandler(val activity: HomeActivity, val type: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(
        A: Any?,
        B: Any?
    ): Any {
        when (type) {
            0 -> {
                // For conversation clicks, A must be the Conversation and B a Number.
                val selectedConversation = A as Conversation
                (B as Number).toInt()
                logEventDefaults("conversation", "click", "home", false)
                // The activity is asked to mark the conversation read, and the loop below clears
                // the flags on its in-memory copies.
                activity.markConversationRead(selectedConversation.id)

                // Every entry with the same id is updated, so duplicates are all cleared, and each
                // unread count is reset to 0.
                activity.conversationList.filter { it.id == selectedConversation.id }.forEach {
                    it.unread = false
                    it.unReadMessageCount = 0
                }

                // The adapter's filtered list is searched by id rather than trusting B. If the
                // filtered list holds ids [7, 3, 9] and id 3 was tapped, indexOf returns 1 and
                // updateItem(1) redraws that row. If no row matches, nothing is redrawn.
                val filterConversationList = HomeActivity.getConversationAdapter(activity).filterConversationList
                val filteredConversationList = filterConversationList.filter { it.id == selectedConversation.id }
                if (filteredConversationList.isNotEmpty()) {
                    val adapter = HomeActivity.getConversationAdapter(activity)
                    val filterConversationList2 = adapter.filterConversationList
                    val indexOf = filterConversationList2.indexOf(filteredConversationList[0])
                    HomeActivity.getConversationAdapter(activity).updateItem(indexOf)
                }

                // Only the conversation id is set; every other argument is null, 0 or false.
                openConversation(activity, selectedConversation.id, null, 0L, false, null, false, false,
                    null, null, null, false)
                return Unit
            }
            else -> {
                // For drawer clicks, A is a Boolean flag that decides logging for indices 0 and 1
                // and is passed on by index 4.
                val selectedListBoolean = A as Boolean
                val intValue2 = (B as Number).toInt()
                when (intValue2) {
                    0 -> {
                        // The archive mode is recorded as 0 for active and 1 for archived before
                        // the list is switched.
                        HomeActivity.setArchiveUpdate (0)
                        if (selectedListBoolean) logEvent("drawer_messages", "click", "home")
                        activity.showActiveConversations()
                    }
                    1 -> {
                        HomeActivity.setArchiveUpdate (1)
                        if (selectedListBoolean) logEvent("drawer_archived", "click", "home")
                        activity.showArchivedConversations()
                    }
                    2 -> {
                        // When menu item 2 has isVip == 1, the premium dialog is shown instead of
                        // the schedule screen. Its result goes to HomeCallbacks with code 10, and
                        // the event name gains "_pro" when the user is not ads-free.
                        if ((HomeActivity.getNavigationMenuItems(activity).get(2) as NavigationItemModel).isVip == 1) {
                            var logEventString = "drawer_scheduled"
                            if (!UiPreferences(activity).isAdsFree()) logEventString = "drawer_scheduled_pro"
                            logEvent(logEventString, "click", "home")
                            val callbacks = HomeCallbacks(activity, 10 )
                            showPremiumDialog(activity, "home_drawer_sched", "sched", callbacks as (Boolean) -> Unit)
                        } else {
                            logEvent("drawer_scheduled", "click", "home")
                            Intent(activity, ScheduleActivity::class.java).also {
                                // Each intent started from the drawer is first passed to
                                // ScreenRouter.launcher3.
                                ScreenRouter.launcher3.invoke(it)
                                activity.startActivity(it, null)
                            }
                        }
                    }
                    3 -> {
                        logEvent("drawer_starred", "click", "home")
                        Intent(activity, StarredActivity::class.java).also {
                            ScreenRouter.launcher3.invoke(it)
                            activity.startActivity(it, null)
                        }
                    }
                    4 -> {
                        logEvent("drawer_mark_all_read", "click", "home")
                        // The order matters: the active list is shown first, then all
                        // conversations are marked read, and then drawer item 0 is selected again
                        // with the same flag.
                        activity.showActiveConversations()
                        activity.markAllAsRead()
                        HomeActivity.getNavAdapter(activity).onItemSelected(0, selectedListBoolean)
                    }
                    5 -> {
                        logEvent("drawer_block_list", "click", "home")
                        Intent(activity, BlockingActivity::class.java).also {
                            ScreenRouter.launcher3.invoke(it)
                            activity.startActivity(it, null)
                        }
                    }
                    6 -> {
                        logEvent("drawer_theme_mode", "click", "home")
                        Intent(activity, ThemeModeActivity::class.java).also {
                            ScreenRouter.launcher3.invoke(it)
                            activity.startActivity(it, null)
                        }
                    }
                    7 -> {
                        logEvent("drawer_app_lang", "click", "home")
                        activity.openLanguageSettings()
                    }
                    8 -> {
                        // This uses the same gate as index 2, but it reads menu item 8 and passes
                        // callback code 11.
                        if ((HomeActivity.getNavigationMenuItems(activity).get(8) as NavigationItemModel).isVip == 1) {
                            var logEventString2 = "drawer_bckup_rest"
                            if (!UiPreferences(activity).isAdsFree()) logEventString2 = "drawer_bckup_rest_pro"
                            logEvent(logEventString2, "click", "home")
                            val callbacks2 = HomeCallbacks(activity,11)
                            showPremiumDialog(activity, "home_drawer_bcrst", "bcrst", callbacks2 as (Boolean) -> Unit)
                        } else {
                            logEvent("drawer_bckup_rest", "click", "home")
                            Intent(activity, BackupActivity::class.java).also {
                                ScreenRouter.launcher3.invoke(it)
                                activity.startActivity(it, null)
                            }
                        }
                    }
                    9 -> {
                        logEvent("drawer_settings", "click", "home")
                        Intent(activity, SettingsActivity::class.java).also {
                            ScreenRouter.launcher3.invoke(it)
                            activity.startActivity(it, null)
                        }
                    }
                    // Top games opens without logging an event.
                    11 -> activity.openTopGames()
                    12 -> {
                        logEvent("drawer_feedback", "click", "home")
                        // The feedback gets the app name from resources and a fixed version
                        // string.
                        sendFeedback(activity, activity.appPreference, activity.resources.getString(R.string.app_name_message), "2.1.3")
                    }
                    13 -> {
                        var intent: Intent
                        logEvent("drawer_rate_us", "click", "home")
                        try {
                            // The market: scheme targets an installed store app. If no activity
                            // can handle it, the exception is caught and nothing else happens.
                            intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=${activity.packageName}"))
                            activity.startActivity(intent)
                        } catch (ignored: ActivityNotFoundException) {
                            ignored.message
                        }
                    }
                    14 -> {
                        var intent2: Intent
                        logEvent("drawer_more_app", "click", "home")
                        try {
                            // A web store page is opened, with the same handling when no activity
                            // can open it.
                            intent2 = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"))
                            activity.startActivity(intent2)
                        } catch (ignored: ActivityNotFoundException) {
                            ignored.message
                        }
                        // Only users who are not ads-free, and whose active network is validated,
                        // reach the ad controller call. getNetworkCapabilities can return null
                        // when there is no active network, and the null check skips the call in
                        // that case.
                        if (!UiPreferences(activity).isAdsFree()) {
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                                AdModuleController.with()
                                    .setPreventOpenAdForSystemDialogAndShare()
                            }
                        }
                    }
                }
                // This runs after every drawer index, including ones no branch matches, such as
                // 10.
                activity.collapseSearchIfOpen()
                return Unit
            }
        }
    }
}
