/*
 * Immutable wrapper that presents a JvmPrimitiveType as a PrimitiveTypeBase; null is stored
 * unchecked and returned as is.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import sms.app.messages.app.message.box.message.me.jvmtypes.JvmPrimitiveType;

public final class JvmPrimitiveHolder extends PrimitiveTypeBase {

    private final JvmPrimitiveType jvmPrimitiveType;


    public JvmPrimitiveHolder(JvmPrimitiveType jvmPrimitiveType) {

        this.jvmPrimitiveType = jvmPrimitiveType;
    }


    public final JvmPrimitiveType getJvmPrimitiveType() {

        return this.jvmPrimitiveType;
    }

}
