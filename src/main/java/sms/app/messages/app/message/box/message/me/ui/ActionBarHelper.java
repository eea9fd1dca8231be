package sms.app.messages.app.message.box.message.me.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;

/**
 * Checks that decide which actions a screen offers: sender names and short codes cannot be called
 * or answered (the rules are me.helper.ActionBarHelper's), and whether the soft keyboard is open.
 */
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /** True when the message comes from a sender name or a short code. */
    public static boolean isShortCode(Message message) {
        return sms.app.messages.app.message.box.message.me.helper.ActionBarHelper.getShortCode(message);
    }

    /** True for a recipient whose address is a sender name; false for none. */
    public static boolean isShortCode(Recipient recipient) {
        return recipient != null && isSpecialAddress(recipient.getAddress());
    }

    /** True when the recipient is saved in the contacts (it has a contact). */
    public static boolean isKnownContact(Recipient recipient) {
        return recipient != null && recipient.getContact() != null;
    }

    /** A null recipient, or one with a sender name for address, cannot be called. */
    public static boolean isCallUnsupported(Recipient recipient) {
        return recipient == null || isSpecialAddress(recipient.getAddress());
    }

    /** True for a sender name (an address with a letter in it). */
    public static boolean isSpecialAddress(String address) {
        return sms.app.messages.app.message.box.message.me.helper.ActionBarHelper.isRestrictedAddress(address);
    }

    /** The keyboard counts as open when it covers more than a sixth of the window's height. */
    public static boolean isKeyboardOpen(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height - visible.bottom > height / 6;
    }
}
