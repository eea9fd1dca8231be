package sms.app.messages.app.message.box.message.me.widgetupdate

import sms.app.messages.app.message.box.message.me.widgetrequest.WidgetRequest

/** Holds the updater that draws the app's widgets again. */
class WidgetHolder(val widgetUpdater: WidgetUpdater)

/** Draws the widgets again for a request; returns once the update is done. */
fun interface WidgetUpdater {
    suspend fun update(request: WidgetRequest)
}
