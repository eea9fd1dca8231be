package sms.app.messages.app.message.box.message.me.helper;

import sms.app.messages.app.message.box.message.base_module.model.Message;

/**
 * Tells senders that cannot be called or answered apart from people: an address with a letter in
 * it is a sender name (such as a bank's), and a number of at most six digits is a short code.
 */
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /** True for a sender name: the call and message buttons are disabled for it. */
    public static boolean isRestrictedAddress(String address) {
        for (int i = 0; i < address.length(); i++) {
            if (Character.isLetter(address.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** True when the message comes from a sender name or a short code. */
    public static boolean getShortCode(Message message) {
        String address = message.getAddress();
        if (isRestrictedAddress(address)) {
            return true;
        }
        String digits = address.replaceAll("[^0-9]", "");
        return !digits.isEmpty() && digits.length() <= 6 && !address.startsWith("+");
    }
}
