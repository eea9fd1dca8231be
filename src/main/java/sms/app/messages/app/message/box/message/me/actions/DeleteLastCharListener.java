/*
 * A click listener acting as a backspace key: it deletes the character before the cursor through
 * an `InputConnection`. When the two characters before the cursor form a UTF-16 surrogate pair, it
 * deletes both, so a character outside the Basic Multilingual Plane, such as many emoji, is
 * removed whole rather than split. Both `type` branches run the same steps, and every exception,
 * including a null connection or empty text before the cursor, is caught and printed.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class DeleteLastCharListener implements View.OnClickListener {
   public final int type;
   /**
    * May be null. Then `before` stays null, `checkNotNull` throws `NullPointerException`, and the
    * catch swallows it.
    */
   public final InputConnection connection;

   public DeleteLastCharListener(InputConnection connection, int type) {
      this.type = type;
      this.connection = connection;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      CharSequence before = null;
      InputConnection connection = this.connection;
      char last;
      switch(type) {
         case 0:

            try {
               if (connection != null) {
                  before = connection.getTextBeforeCursor(1, 0);
               }

               Intrinsics.checkNotNull(before);
               // With no text before the cursor, `charAt(0)` throws, which the catch below
               // absorbs, so nothing is deleted.
               last = before.charAt(0);
               // Deletes the surrogate pair before the cursor when the last char is its low half
               if (!Character.isLetter(last) && !Character.isISOControl(last) && !Character.isDigit(last) && !Character.isHighSurrogate(last) && Character.isDefined(last)) {
                  // A low surrogate passes the test above, because it is defined but is not a
                  // letter, digit, control or high surrogate. For example, an emoji before the
                  // cursor gives a high plus a low surrogate here, so 2 chars are deleted. With
                  // "a." before the cursor, 'a' is not a high surrogate, so 1 char is deleted.
                  CharSequence lastTwo = connection.getTextBeforeCursor(2, 0);
                  Intrinsics.checkNotNull(lastTwo);
                  // With only one char before the cursor, `lastTwo` holds that single char. It has
                  // already failed the high-surrogate test, so one char is deleted.
                  if (Character.isHighSurrogate(lastTwo.charAt(0))) {
                     connection.deleteSurroundingText(2, 0);
                     return;
                  }
               }

               // This is the ordinary case: letters, digits, control chars, unpaired punctuation
               // and undefined chars all delete exactly one UTF-16 unit.
               connection.deleteSurroundingText(1, 0);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         // Every non-zero type runs the same deletion steps as case 0.
         default:
            type = ComposeActivity.requestCode;

            try {
               if (connection != null) {
                  before = connection.getTextBeforeCursor(1, 0);
               }

               Intrinsics.checkNotNull(before);
               last = before.charAt(0);
               if (!Character.isLetter(last) && !Character.isISOControl(last) && !Character.isDigit(last) && !Character.isHighSurrogate(last) && Character.isDefined(last)) {
                  CharSequence lastTwo = connection.getTextBeforeCursor(2, 0);
                  Intrinsics.checkNotNull(lastTwo);
                  if (Character.isHighSurrogate(lastTwo.charAt(0))) {
                     connection.deleteSurroundingText(2, 0);
                     return;
                  }
               }

               connection.deleteSurroundingText(1, 0);
            } catch (Exception e) {
               e.printStackTrace();
            }
      }
   }
}
