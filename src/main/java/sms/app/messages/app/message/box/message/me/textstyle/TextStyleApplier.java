/*
 * Styles a TextView for the dialogs: it sets the typeface first, then sets a text size only for a
 * CustomTextView. Both steps read the "ExitDialog" preferences written by ExitDialogPrefs. The
 * "isSystemFont" key chooses between the bundled Roboto font and Typeface.DEFAULT, and
 * "exitTextSize" picks one of four sizes within the view's text type. The text type comes from the
 * AttributeSet through StyleableAttrs.customTextView.
 */
package sms.app.messages.app.message.box.message.me.textstyle;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import sms.app.messages.app.message.box.message.me.fonts.FontLoader;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.styleable.StyleableAttrs;
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.view.customtextview.CustomTextView;

public final class TextStyleApplier {

    /**
     * Keeps no state and rereads the preferences on each call, so calling it again after a
     * settings change applies the new values.
     */
    public static void applyTextStyle(TextView textView, AttributeSet attrs) {
        NullChecks.checkParameterNotNull(textView, "textView");

        Context context = textView.getContext();
        NullChecks.checkExpressionNotNull(context, "textView.context");

        // Check preference and load custom font if needed
        SharedPreferences sharedPreferences = context.getSharedPreferences("ExitDialog", 0);
        NullChecks.checkNotNull(sharedPreferences);

        // A missing key counts as false, so by default the bundled font is loaded.
        boolean isSystemFont = sharedPreferences.getBoolean("isSystemFont", false);
        Typeface typeface = null;
        if (!isSystemFont) {
            typeface = FontLoader.loadFont(R.font.roboto_regular, context);
            NullChecks.checkNotNull(typeface);
        }

        // The current style, such as bold, is passed along so only the family changes; with the
        // system font on, typeface stays null and Typeface.DEFAULT is used.
        textView.setTypeface(typeface != null ? typeface : Typeface.DEFAULT, textView.getTypeface().getStyle());

        // Now handle text sizing for CustomTextView only
        if (textView instanceof CustomTextView) {
            TypedArray attributes = ((CustomTextView) textView).getContext().obtainStyledAttributes(
                    attrs,
                    StyleableAttrs.customTextView
            );

            // The value -1 marks a view that declares no text type and leads to the default branch
            // below.
            int textType = attributes.getInt(0, -1);
            // The value is read before recycling, because a recycled TypedArray must not be used
            // again.
            attributes.recycle();

            Context context2 = textView.getContext();
            NullChecks.checkNotNull(context2);
            SharedPreferences prefs = context2.getSharedPreferences("ExitDialog", 0);
            NullChecks.checkNotNull(prefs);


            int textSize = 0;

            // Get text size index from preferences
            int sizeIndex = prefs.getInt("exitTextSize", textSize);

            float size;

            // Each type has sizes for indexes 0 to 3; an unknown index falls back to the type's
            // index-1 size, except type 0, which falls back to its index-0 size. For example, type
            // 1 with index 2 gives 16, and type 3 with index 9 gives 20.
            switch (textType) {
                case 0:
                    switch (sizeIndex) {
                        case 0: size = 16f; break;
                        case 1: size = 18f; break;
                        case 2: size = 20f; break;
                        case 3: size = 22f; break;
                        default: size = 16f; break;
                    }
                    break;


                case 1:
                    switch (sizeIndex) {
                        case 0: size = 12f; break;
                        case 1: size = 14f; break;
                        case 2: size = 16f; break;
                        case 3: size = 18f; break;
                        default: size = 14f; break;
                    }
                    break;

                case 2:
                    switch (sizeIndex) {
                        case 0: size = 10f; break;
                        case 1: size = 12f; break;
                        case 2: size = 14f; break;
                        case 3: size = 16f; break;
                        default: size = 12f; break;
                    }
                    break;



                case 3:
                    switch (sizeIndex) {
                        case 0: size = 18f; break;
                        case 1: size = 20f; break;
                        case 2: size = 22f; break;
                        case 3: size = 26f; break;
                        default: size = 20f; break;
                    }
                    break;


                case 4:
                    switch (sizeIndex) {
                        case 0: size = 16f; break;
                        case 1: size = 18f; break;
                        case 2: size = 20f; break;
                        case 3: size = 24f; break;
                        default: size = 18f; break;
                    }
                    break;


                case 5:
                    switch (sizeIndex) {
                        case 0: size = 28f; break;
                        case 1: size = 32f; break;
                        case 2: size = 36f; break;
                        case 3: size = 40f; break;
                        default: size = 32f; break;
                    }
                    break;



                // Unknown text types, including -1, keep the view's existing size, although the
                // typeface has already been applied.
                default:
                    return;
            }

            // The single-argument setTextSize uses scaled pixels, so the system font scale still
            // multiplies these values.
            textView.setTextSize(size);
        }
    }
}
