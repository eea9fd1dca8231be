/*
 * Empty marker; TypeSystem maps it to a Variance and matches it against a TypeMirror.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface TypeTag {
}
