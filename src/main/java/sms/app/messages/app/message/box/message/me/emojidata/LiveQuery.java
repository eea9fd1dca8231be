/*
 * Holds the Electr page's emojis, built once at class load from four inclusive code point ranges.
 */
package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Electr" category. */
public final class LiveQuery {
   public static final List<String> emojis = EmojiRanges.of(0x1F4BB, 0x1F4BF, 0x1F4DE, 0x1F4E0, 0x1F4F1, 0x1F4FA, 0x1F50B, 0x1F50C);

   private LiveQuery() {
   }
}
