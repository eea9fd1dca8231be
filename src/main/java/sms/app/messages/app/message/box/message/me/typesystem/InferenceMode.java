/*
 * Three constants, one of which TypeSystem.getKind returns for a BoundedType.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

public enum InferenceMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
