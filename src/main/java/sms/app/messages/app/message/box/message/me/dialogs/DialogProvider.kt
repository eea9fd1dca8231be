package sms.app.messages.app.message.box.message.me.dialogs

/** Injected into the settings screen, which holds it for its dialogs; it has no members yet. */
class DialogProvider
