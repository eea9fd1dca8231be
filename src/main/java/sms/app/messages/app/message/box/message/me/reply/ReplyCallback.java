/*
 * Marker interface with no methods, so implementers need provide nothing.
 */
package sms.app.messages.app.message.box.message.me.reply;

public interface ReplyCallback {}
