package sms.app.messages.app.message.box.message.me.search;

/**
 * Marker type. The app's components implement it, and the SearchActivity's base casts the component to it
 * before injecting.
 */
public interface SearchActivityComponent {
}
