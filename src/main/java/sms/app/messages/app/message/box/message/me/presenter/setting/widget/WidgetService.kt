/*
 * Supplies the widget's conversation list. For each distinct adapter intent from WidgetProvider,
 * the system calls onGetViewFactory, which builds a WidgetRemoteViewsFactory from the application
 * context, that intent and three injected collaborators.
 */
package sms.app.messages.app.message.box.message.me.presenter.setting.widget

import android.content.Intent
import android.widget.RemoteViewsService
import javax.inject.Inject

import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.me.widget2.InjectedRemoteViewsService
import sms.app.messages.app.message.box.message.me.widget2.WidgetRemoteViewsFactory

/**
 * Service that hands the widget's list adapter its repository and data.
 */
class WidgetService : InjectedRemoteViewsService() {

    /**
     * The intent carries the widget id and the "small_widget" flag for the factory, and a new
     * factory is built on each call.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        Logger2.log("Widget", "onGetViewFactory----------")
        return WidgetRemoteViewsFactory(
            applicationContext,
            intent,
            conversationRepository,
            dateFormatter,
            appPreference
        )
    }

    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException, so they must be set before the first factory request.
     */
    @Inject
    lateinit var conversationRepository: ConversationRepository

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var appPreference: AppPreference
}
