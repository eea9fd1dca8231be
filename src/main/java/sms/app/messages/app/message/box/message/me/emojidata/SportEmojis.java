package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Sport" category. */
public final class SportEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x26BD, 0x26BE, 0x1F3BE, 0x1F3CA, 0x1F3CF, 0x1F3D3);

   private SportEmojis() {
   }
}
