/*
 * Empty marker interface outside the Type2 hierarchy, taken by many TypeSystem tests.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface TypeMirror {
}
