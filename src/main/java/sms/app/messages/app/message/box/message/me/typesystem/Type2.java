/*
 * Empty root marker interface for ReferenceType and ExecutableType in TypeSystem.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface Type2 {
}
