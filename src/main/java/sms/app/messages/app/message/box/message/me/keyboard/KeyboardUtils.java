package sms.app.messages.app.message.box.message.me.keyboard;

import android.graphics.Rect;
import android.view.View;

import sms.app.messages.app.message.box.message.me.extensions.ViewExtensionsKt;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * The keyboard counts as visible when it covers more than a sixth of the height of the view's
     * window, as ActionBarHelper.isKeyboardOpen measures it for an activity.
     */
    public static boolean isKeyboardVisible(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height - visible.bottom > height / 6;
    }

    public static void showKeyboard(View view) {
        ViewExtensionsKt.showKeyboard(view);
    }
}
