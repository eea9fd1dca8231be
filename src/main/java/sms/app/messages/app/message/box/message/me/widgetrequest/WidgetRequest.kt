package sms.app.messages.app.message.box.message.me.widgetrequest

/** A request that the app's widgets be drawn again, handed to a [WidgetUpdater]. */
class WidgetRequest
