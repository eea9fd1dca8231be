package sms.app.messages.app.message.box.message.me.emojikeyboard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a key that repeats while held (the emoji keyboard's backspace): the action
 * runs on touch down, then again every {@link #REPEAT_MS} after {@link #INITIAL_DELAY_MS}, until
 * the finger is lifted or the touch is cancelled.
 */
public final class RepeatListener implements View.OnTouchListener {
   private static final long INITIAL_DELAY_MS = 400L;
   private static final long REPEAT_MS = 100L;

   private final Runnable action;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Runnable repeat = new Runnable() {
      @Override
      public void run() {
         action.run();
         handler.postDelayed(this, REPEAT_MS);
      }
   };

   public RepeatListener(Runnable action) {
      this.action = action;
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            handler.removeCallbacks(repeat);
            action.run();
            handler.postDelayed(repeat, INITIAL_DELAY_MS);
            view.setPressed(true);
            return true;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            handler.removeCallbacks(repeat);
            view.setPressed(false);
            return true;
         default:
            return false;
      }
   }
}
