package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Food" category. */
public final class FoodEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x1F345, 0x1F37F, 0x1F950, 0x1F95F);

   private FoodEmojis() {
   }
}
