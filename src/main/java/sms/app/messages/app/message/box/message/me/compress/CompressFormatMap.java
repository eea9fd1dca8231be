/*
 * Maps each Bitmap.CompressFormat ordinal to a case number: PNG 1, WEBP 2, any other format 0.
 */
package sms.app.messages.app.message.box.message.me.compress;

import android.graphics.Bitmap;

public abstract class CompressFormatMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] mapping = new int[Bitmap.CompressFormat.values().length];
        try {
            // A NoSuchFieldError from a missing constant is swallowed, leaving that slot at 0.
            mapping[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$graphics$Bitmap$CompressFormat = mapping;
    }

}
