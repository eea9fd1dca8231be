/*
 * Empty marker; TypeSystem reads its size and its arguments by index.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface TypeList {
}
