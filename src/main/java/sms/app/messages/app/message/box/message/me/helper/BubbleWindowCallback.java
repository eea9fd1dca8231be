package sms.app.messages.app.message.box.message.me.helper;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Window callback of the bubble screen. It wraps the window's existing callback, so every window
 * event still reaches it (the screen sets it with {@code window.callback = BubbleWindowCallback(
 * window.callback, this)}).
 */
public final class BubbleWindowCallback extends WindowCallbackWrapper {

   public BubbleWindowCallback(Window.Callback wrapped, Activity activity) {
      super(wrapped);
   }
}
