/*
 * Marker interface with no members; InjectableSwipeActivity casts its generated component to this
 * type.
 */
package sms.app.messages.app.message.box.message.me.swipe;

public interface SwipeComponent {
}
