/*
 * Holds the Flags page's emojis, built once at class load by EmojiRanges.flags from the
 * space-separated two-letter region codes.
 */
package sms.app.messages.app.message.box.message.me.emojidata;

import java.util.List;

/** Emojis of the keyboard's "Flags" category. */
public final class FlagEmojis {
   public static final List<String> emojis = EmojiRanges.flags("US GB CA AU IN DE FR IT ES PT BR MX AR JP KR CN RU TR SA AE EG NG ZA KE PK BD ID PH VN TH MY SG NL BE CH AT SE NO DK FI PL UA IE NZ IL GR");

   private FlagEmojis() {
   }
}
