/*
 * Empty Type2 sub-interface, parent of BoundedType and CapturedType.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface ReferenceType extends Type2 {
}
