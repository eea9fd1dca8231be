package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Nature" category. */
public final class NatureEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x1F400, 0x1F43E, 0x1F330, 0x1F344, 0x1F490, 0x1F490);

   private NatureEmojis() {
   }
}
