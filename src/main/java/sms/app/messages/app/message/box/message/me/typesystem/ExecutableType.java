/*
 * Empty Type2 sub-interface taken by TypeSystem's lowerOf, upperOf and formOf.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public interface ExecutableType extends Type2 {
}
