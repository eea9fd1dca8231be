package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Symbols" category. */
public final class SymbolEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x1F493, 0x1F49F, 0x2648, 0x2653, 0x1F500, 0x1F53D);

   private SymbolEmojis() {
   }
}
