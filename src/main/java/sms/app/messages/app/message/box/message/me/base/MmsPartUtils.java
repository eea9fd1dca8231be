package sms.app.messages.app.message.box.message.me.base;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;

/** What kind of content an MMS part holds, by its MIME type. */
public final class MmsPartUtils {
    private MmsPartUtils() {
    }

    /** Any "image/..." type (the gallery shows these as image pages). */
    public static boolean isImage(MmsPart part) {
        String type = part.getType();
        return type != null && type.startsWith("image/");
    }

    /** The plain-text body part of a message. */
    public static boolean isTextPart(MmsPart part) {
        return "text/plain".equals(part.getType());
    }
}
