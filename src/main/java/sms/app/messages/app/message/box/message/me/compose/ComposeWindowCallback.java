package sms.app.messages.app.message.box.message.me.compose;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Window callback of the compose screen. It wraps the window's existing callback, so every window
 * event still reaches it (the screen sets it with {@code window.callback = ComposeWindowCallback(
 * window.callback, this)}).
 */
public final class ComposeWindowCallback extends WindowCallbackWrapper {

   public ComposeWindowCallback(Window.Callback wrapped, Activity activity) {
      super(wrapped);
   }
}
