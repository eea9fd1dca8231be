package sms.app.messages.app.message.box.message.me.media;

/** Holds the flags value the gallery reads before it checks a part's video type (and drops). */
public final class MediaTypes {
    public static final int FLAGS = 0;

    private MediaTypes() {
    }
}
