/*
 * Keeps the home-screen conversation widget drawn and routes its taps. Every broadcast first opens
 * or reuses one Room database and asks each placed widget's list to reload. It then handles the
 * custom tap actions by opening screens or starting the conversation click handler, and finally
 * hands the broadcast to the superclass. Update, resize and update-all paths end in updateWidget.
 * That method binds the list to WidgetService with a per-widget intent, wires every tap back to
 * this provider as a broadcast, and chooses between the list, the premium panel and the empty
 * view.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import sms.app.messages.app.message.box.message.data_module.database.SmsDatabase
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.dao.Migration1To2
import sms.app.messages.app.message.box.message.me.dao.Migration2To3
import sms.app.messages.app.message.box.message.me.dao.Migration3To4
import androidx.room.Room
import sms.app.messages.app.message.box.message.me.coroutines.DispatcherHolder
import sms.app.messages.app.message.box.message.adlist.callback.getProFeatureList
import sms.app.messages.app.message.box.message.me.widget2.InjectedWidgetProvider
import sms.app.messages.app.message.box.message.me.widget2.WidgetClickHandler
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.presenter.firebasenotifications.FirebaseNotificationActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

class WidgetProvider : InjectedWidgetProvider() {

    /**
     * Set at the start of every onReceive. updateWidget dereferences it with !!, so calling
     * updateWidget on an instance before its onReceive has run throws NullPointerException.
     */
    private var database: SmsDatabase? = null

    // Counts the cells the minimum width spans; fewer than four counts as a small widget.
    fun isSmallWidget(appWidgetManager: AppWidgetManager, appWidgetId: Int): Boolean {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        var c = 2
        while (true) {
            // A widget spanning c cells needs 70*c - 30 dp, and the loop stops at the first c
            // whose size reaches the minimum width. For example, 250 dp passes 110 and 180, stops
            // at c=4, and gives 3 columns, so it is small; 251 dp gives 4 columns and is not
            // small. A missing option reads as 0, giving 1 column.
            val w = 70 * c - 30
            if (w < width) c++ else break
        }
        val columns = c - 1
        return columns < 4
    }

    fun updateWidget(
        context: Context,
        appWidgetId: Int,
        isSmall: Boolean,
        appWidgetManager: AppWidgetManager
    ) {
        Log.e("Alex", "updateWidget")
        // A fresh RemoteViews is built on every call and pushed whole with updateAppWidget, so
        // every view setting the widget needs must be reapplied here.
        val rv = RemoteViews(context.packageName, R.layout.widget)
        val svcIntent = Intent(context, WidgetService::class.java)
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        svcIntent.putExtra("small_widget", isSmall)
        // Setting the data to the intent's own URI makes intents for different widget ids or size
        // flags unequal under Intent.filterEquals. The system therefore keeps a separate list
        // factory per widget and size instead of reusing the first one it made.
        svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))
        rv.setRemoteAdapter(R.id.conversations, svcIntent)

        val homeClickIntent = Intent(context, WidgetProvider::class.java)
        homeClickIntent.action = "sms.app.messages.app.message.box.message.me.ACTION_HOME_SCREEN"
        homeClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Android 12 and later require an explicit mutability flag. All four PendingIntents share
        // request code 0 but have distinct actions, so they stay separate, and FLAG_UPDATE_CURRENT
        // replaces their extras on each update.
        val homeClickPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0, homeClickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            else
                PendingIntent.getBroadcast(context, 0, homeClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        rv.setOnClickPendingIntent(R.id.title, homeClickPending)

        // Premium Click
        val premiumIntent = Intent(context, WidgetProvider::class.java)
        premiumIntent.action = "sms.app.messages.app.message.box.message.me.ACTION_PREMIUM"
        premiumIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val premiumPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0, premiumIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            else
                PendingIntent.getBroadcast(context, 0, premiumIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

        rv.setOnClickPendingIntent(R.id.unlock, premiumPending)

        // compose -> ContactScreen
        val contactScreenClickIntent = Intent(context, WidgetProvider::class.java)
        contactScreenClickIntent.action = "sms.app.messages.app.message.box.message.me.ACTION_CONTACT_SCREEN"
        contactScreenClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val contactScreenClickPending =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0, contactScreenClickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            else
                PendingIntent.getBroadcast(context, 0, contactScreenClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        rv.setOnClickPendingIntent(R.id.compose1, contactScreenClickPending)

        //Conversation click intent
        val clickIntent = Intent(context, WidgetProvider::class.java)
        clickIntent.action = "sms.app.messages.app.message.box.message.me.ACTION_POST"
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val clickPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            else
                PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Each list row's fill-in intent is merged into this template, which is why it must be
        // mutable on Android 12 and later; row taps arrive back here as ACTION_POST.
        rv.setPendingIntentTemplate(R.id.conversations, clickPendingIntent)

        // Runs synchronously on the calling thread, the broadcast's main thread, which the
        // database permits through allowMainThreadQueries.
        val conversationList = database!!.messageDao().getAllConversations()
        // With no conversations, both the list and the premium panel are hidden and the
        // empty-state view is shown, whatever the user's ads-free state.
        if (conversationList.isEmpty()) {
            rv.setViewVisibility(R.id.conversations, View.GONE)
            rv.setViewVisibility(R.id.premiumView, View.GONE)
            rv.setViewVisibility(R.id.no_cov_view, View.VISIBLE)
        } else {
            rv.setViewVisibility(R.id.no_cov_view, View.GONE)
            // Users without the ads-free state see the premium panel instead of the list whenever
            // the pro feature list contains "widget".
            if (!UiPreferences(context).isAdsFree() && getProFeatureList().contains("widget")) {
                rv.setViewVisibility(R.id.conversations, View.GONE)
                rv.setViewVisibility(R.id.premiumView, View.VISIBLE)
            } else {
                rv.setViewVisibility(R.id.conversations, View.VISIBLE)
                rv.setViewVisibility(R.id.premiumView, View.GONE)
            }
        }
        appWidgetManager.updateAppWidget(appWidgetId, rv)
    }

    fun updateAllWidgets(context: Context) {
        Log.e("Alex", "onAppWidgetOptionsChanged")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                WidgetProvider::class.java
            )
        )
        // Re-renders every placed instance of this provider, measuring each one's size; it does
        // nothing when none is placed.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetId, isSmallWidget(appWidgetManager, appWidgetId), appWidgetManager)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Log.e("Alex", "onDisabled")
        // context!! throws if the system passes null. The removal event is logged under a
        // different name for ads-free users.
        if (UiPreferences(context!!).isAdsFree()) {
            logEvent("removed_prem_user", "remove", "widget", false)
        } else {
            logEvent("removed", "remove", "widget", false)
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        // One handle per application is built on the first broadcast and reused, set before
        // dispatch, because updateWidget and the conversation click handler read it. Versions 1 to
        // 4 migrate. Any other version gap drops the data. Broadcasts run on the main thread, where
        // updateWidget reads the conversations.
        val appContext = context.applicationContext
        // The cached handle is reused only when it was built for this same application context
        // object. Otherwise a new one is built, and both companion fields are overwritten.
        database = sharedDatabase?.takeIf { sharedContext === appContext } ?: Room.databaseBuilder(appContext, SmsDatabase::class.java, "MessageAppDb")
            .allowMainThreadQueries().fallbackToDestructiveMigration().addMigrations(Migration1To2.INSTANCE, Migration2To3.INSTANCE, Migration3To4.INSTANCE).build().also { sharedDatabase = it; sharedContext = appContext }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                WidgetProvider::class.java
            )
        )
        try {
            // Runs for every broadcast, taps included, so each widget's list factory reloads its
            // data; a failure is only logged, and handling continues.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.conversations)
        } catch (e: Exception) {
            Log.e("Alex", "onReceive: ====>" + e.message)
        }

        // Unrecognized actions skip this block and reach only the superclass call below.
        when (intent.action) {
            "sms.app.messages.app.message.box.message.me.intent.action.ACTION_NOTIFY_DATASET_CHANGED" -> updateAllWidgets(context)
            "sms.app.messages.app.message.box.message.me.ACTION_PREMIUM" -> {
                logEvent("applied_click_pro", "click", "widget", false);
                val i =
                    Intent(context, FirebaseNotificationActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", 3)
                context.startActivity(i)
            }
            "sms.app.messages.app.message.box.message.me.ACTION_CONTACT_SCREEN" -> {
                logEvent("plus", "click", "widget", false)
                val i =
                    Intent(context, ContactActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            }
            "sms.app.messages.app.message.box.message.me.ACTION_POST" -> {
                logEvent("conversation", "click", "widget", false);
                // Row taps are handled on the IO dispatcher. The handler receives this provider so
                // it can read the database through databaseOf.
                CoroutineLauncher.start(DispatcherHolder.io, WidgetClickHandler(intent, this@WidgetProvider, context, null))
            }
            "sms.app.messages.app.message.box.message.me.ACTION_HOME_SCREEN" -> {
                val i =
                    Intent(context, HomeActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            }
        }

        // Called last, so the database and the custom action handling are done before the
        // superclass processes the broadcast.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.widget)
        // The "applied" event is logged only when the premium gate condition holds.
        if (!UiPreferences(context).isAdsFree() && getProFeatureList().contains("widget")) {
            logEvent("applied", "apply", "widget", false)
            views.setViewVisibility(R.id.conversations, View.GONE)
            views.setViewVisibility(R.id.premiumView, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.conversations, View.VISIBLE)
            views.setViewVisibility(R.id.premiumView, View.GONE)
        }
        // Each requested widget id is rendered by updateWidget with its own measured size.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetId, isSmallWidget(appWidgetManager, appWidgetId), appWidgetManager)
        }
    }


    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        Log.e("Alex", "onAppWidgetOptionsChanged")
        // A resize can cross the four-column threshold, so the small flag is recomputed and the
        // widget is rebuilt; the changed flag yields a new service intent and list factory.
        updateWidget(context, appWidgetId, isSmallWidget(appWidgetManager, appWidgetId), appWidgetManager)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    companion object {
        /**
         * These fields live for the process and are shared by every provider instance, so one
         * database handle serves all broadcasts with the same application context.
         */
        private var sharedDatabase: SmsDatabase? = null
        private var sharedContext: Context? = null

        // Lets the conversation click handler read the database opened in onReceive.
        @JvmStatic
        fun databaseOf(provider: WidgetProvider): SmsDatabase? = provider.database
    }

}
