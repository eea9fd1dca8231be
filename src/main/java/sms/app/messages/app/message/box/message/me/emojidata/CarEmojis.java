package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Cars" category. */
public final class CarEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x1F680, 0x1F6C5);

   private CarEmojis() {
   }
}
