/*
 * Empty ReferenceType sub-interface taken by several TypeSystem methods.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface BoundedType extends ReferenceType {
}
