/*
 * Builds a lookup table that maps each PrimitiveType constant's ordinal to a fixed number from 1
 * to 8, so code can switch on a PrimitiveType through small integer cases.
 */
package sms.app.messages.app.message.box.message.me.support;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public abstract class PrimitiveTypeSwitchMap {
    public static final int[] $SwitchMap$sms$app$messages$app$message$box$message$me$primitives$PrimitiveKind;

   static {
        // The table is sized by the enum's current constant count, and any ordinal not assigned
        // below keeps the default 0.
        int[] iArr = new int[PrimitiveType.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime raises
        // NoSuchFieldError for that entry only and the rest still load.
        try {
            iArr[PrimitiveType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrimitiveType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PrimitiveType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PrimitiveType.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PrimitiveType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PrimitiveType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[PrimitiveType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[PrimitiveType.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        // The array is published only after every entry is filled, within the static initializer.
        $SwitchMap$sms$app$messages$app$message$box$message$me$primitives$PrimitiveKind = iArr;
   }
}
