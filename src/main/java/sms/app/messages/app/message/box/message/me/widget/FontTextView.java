/*
 * A TextView that fixes its typeface once, at construction, from three final settings: whether to
 * use the system font, whether to force bold, and an optional font resource. applyFont picks the
 * typeface and then the style. It is skipped in layout-editor preview, and any failure is caught
 * so construction never fails because of a font.
 */
package sms.app.messages.app.message.box.message.me.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.fonts.FontLoader;

public final class FontTextView extends AppCompatTextView {
    public final boolean bold;
    public final Integer fontResId;
    public final boolean systemFont;

    public FontTextView(Context context, boolean systemFont, boolean bold, Integer resId) {
        // The AttributeSet is null, so XML attributes are never read; the view is configured only
        // through these constructor arguments.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.systemFont = systemFont;
        this.bold = bold;
        this.fontResId = resId;
        try {
            if (!isInEditMode()) {
                applyFont();
            }
        } catch (Exception e) {
            // On any exception the view keeps the typeface it already had.
            e.getMessage();
        }
    }

    /**
     * Picks Typeface.DEFAULT when systemFont is set, otherwise loads fontResId or falls back to
     * font_inter_regular. The style is BOLD when bold is set, else the current typeface's style,
     * else 0 (normal). For example, systemFont false, no resId and bold true gives inter regular
     * with BOLD, which TextView draws as a synthetic bold if that font has no bold face.
     */
    public final void applyFont() {
        Typeface loadFont;
        boolean z = systemFont;
        Log.w("TAG", "setSystemFontEnable 3: " + z);

        // If systemFont is true, use the system font (null)
        loadFont = !systemFont
                ? FontLoader.loadFont(fontResId != null ? fontResId : R.font.font_inter_regular, getContext())
                : null;
        // A null from the loader throws here; the constructor's catch absorbs it, so a missing
        // custom font leaves the view's typeface unchanged.
        if (!systemFont) {
            Intrinsics.checkNotNull(loadFont);
        }

        // Set the typeface to the loaded font or use the system default
        Typeface typeface = (loadFont != null) ? loadFont : Typeface.DEFAULT;

        // Bold style when requested, otherwise keep the current style
        int s = bold ? Typeface.BOLD : getTypeface() != null ? getTypeface().getStyle() : 0;

        // Apply the final font configuration
        setTypeface(typeface, s);
    }

    @Override // android.widget.TextView
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Only delegates, so layout behaves exactly as in AppCompatTextView.
        super.onLayout(z, i, i2, i3, i4);
    }
}
