/*
 * Passes the request to the holder's widgetUpdater and returns whatever update returns.
 */
package sms.app.messages.app.message.box.message.me.widgetupdate

import sms.app.messages.app.message.box.message.me.widgetrequest.WidgetRequest

suspend fun WidgetRefreshCoroutine(widgetHolder: WidgetHolder, collector: WidgetRequest) =
    widgetHolder.widgetUpdater.update(collector)
