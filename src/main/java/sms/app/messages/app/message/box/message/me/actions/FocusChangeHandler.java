/*
 * Forwards focus changes of a message input to the matching screen's static
 * `hideEmojiViewOnKeyboardOpen`. Type 0 targets the bubble screen and any other type targets the
 * compose screen. The binding and activity are stored as base types and cast on each call, so they
 * must match the chosen type.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.binding.ComposeOption;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import androidx.viewbinding.ViewBinding;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
   public final int type;
   public final ViewBinding presenter;
   public final MessageBaseActivity activity;

   public FocusChangeHandler(ViewBinding presenter, MessageBaseActivity activity, int type) {
      this.type = type;
      this.presenter = presenter;
      this.activity = activity;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int type = this.type;
      MessageBaseActivity activity = this.activity;
      ViewBinding presenter = this.presenter;
      // A binding or activity that does not match the type throws `ClassCastException` on the
      // first focus change.
      switch(type) {
         case 0:
            MessagesBubbleActivity.hideEmojiViewOnKeyboardOpen((BubbleViews)presenter, (MessagesBubbleActivity)activity, hasFocus);
            break;
         default:
            ComposeActivity.hideEmojiViewOnKeyboardOpen((ComposeOption)presenter, (ComposeActivity)activity, hasFocus);
      }

   }
}
