package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the emoji lists of the keyboard's categories from code point ranges. */
final class EmojiRanges {
   private EmojiRanges() {
   }

   /** Pairs of first and last code point, both included. */
   static List<String> of(int... ranges) {
      List<String> emojis = new ArrayList<>();
      for (int i = 0; i + 1 < ranges.length; i += 2) {
         for (int cp = ranges[i]; cp <= ranges[i + 1]; cp++) {
            if (Character.isDefined(cp)) {
               emojis.add(new String(Character.toChars(cp)));
            }
         }
      }
      return Collections.unmodifiableList(emojis);
   }

   /** Flags from two-letter region codes, as pairs of regional indicator symbols. */
   static List<String> flags(String regions) {
      List<String> emojis = new ArrayList<>();
      for (String region : regions.split(" ")) {
         StringBuilder flag = new StringBuilder();
         for (int i = 0; i < region.length(); i++) {
            flag.appendCodePoint(0x1F1E6 + region.charAt(i) - 'A');
         }
         emojis.add(flag.toString());
      }
      return Collections.unmodifiableList(emojis);
   }
}
