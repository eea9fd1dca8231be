package sms.app.messages.app.message.box.message.me.compose;

/**
 * Marker type. The app's components implement it, and the ComposeActivity's base casts the component to it
 * before injecting.
 */
public interface ComposeActivityInjector {
}
