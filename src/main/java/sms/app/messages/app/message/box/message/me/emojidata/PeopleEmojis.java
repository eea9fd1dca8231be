/*
 * Holds the People page's emojis, built once at class load from four inclusive code point ranges.
 */
package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "People" category. */
public final class PeopleEmojis {
   public static final List<String> emojis = EmojiRanges.of(0x1F600, 0x1F64F, 0x1F910, 0x1F92F, 0x1F466, 0x1F469, 0x1F44A, 0x1F450);

   private PeopleEmojis() {
   }
}
