/*
 * Declares an empty interface that carries no methods or constants.
 */
package sms.app.messages.app.message.box.message.me.actions;

public interface BubbleMarker {
}
