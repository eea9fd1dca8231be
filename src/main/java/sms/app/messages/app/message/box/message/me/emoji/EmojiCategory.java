package sms.app.messages.app.message.box.message.me.emoji;

import java.util.ArrayList;
import java.util.List;

/** One page of the emoji keyboard: its name ("People", "Nature", ...) and its emojis. */
public final class EmojiCategory {
   public final String categoryName;
   public final List<String> emojis = new ArrayList<>();

   public EmojiCategory(String categoryName) {
      this.categoryName = categoryName;
   }
}
