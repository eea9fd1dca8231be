package sms.app.messages.app.message.box.message.me.emoji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;

import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiKeyboard;

/**
 * The bubble screen's emoji keyboard: createView builds the view, setupEmojis fills its pages, and
 * the screen adds getEmojiView to its emoji container. Emojis are typed through the message
 * field's input connection.
 */
public final class BubbleEmojiIcon {
   private final Activity activity;
   private final InputConnection connection;
   private EmojiKeyboard keyboard;

   public BubbleEmojiIcon(Activity activity, ViewGroup container, InputConnection connection) {
      this.activity = activity;
      this.connection = connection;
   }

   public void createView() {
      keyboard = new EmojiKeyboard(activity, connection);
      keyboard.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
   }

   public void setupEmojis() {
      keyboard.setupEmojis();
   }

   public View getEmojiView() {
      return keyboard;
   }
}
