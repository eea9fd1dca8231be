package sms.app.messages.app.message.box.message.me.drawables;

import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

/** Tints drawables on versions where MenuItem has no icon tint list. */
public final class DrawableTintUtil {

    private DrawableTintUtil() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /** Same as setTint; the name RedirectDialog calls. */
    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
