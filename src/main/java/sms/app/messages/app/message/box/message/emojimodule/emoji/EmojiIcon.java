package sms.app.messages.app.message.box.message.emojimodule.emoji;

/** One emoji of an emoji grid: the text it types. */
public final class EmojiIcon {
    private final String emoji;

    public EmojiIcon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
