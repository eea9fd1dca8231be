/*
 * Applies tooltip text to a view through View.setTooltipText.
 */
package sms.app.messages.app.message.box.message.me.widgets;

import android.view.View;

public abstract class ViewTooltips {
    public static void setTooltip(View view, final CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }
}
