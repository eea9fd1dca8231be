/*
 * Handles touches for two kinds of views, chosen by kind. Kind 0 hands each event to
 * SliderViewHolder.handleTouch and always consumes it. Any other kind forwards each event to a
 * parent view first, then uses a shared long-click flag to decide whether a release becomes a
 * click on the touched view.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SliderTouchListener implements View.OnTouchListener {
   // 0: slider item touch, otherwise: long-click aware touch forwarding
   public final int kind;
   public final Object owner;
   public final Object extra;

   public SliderTouchListener(int kind, Object owner, Object extra) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      boolean z = true;
      Object parent;
      Object longClick;
      switch (this.kind) {
         case 0:
            SliderViewHolder.handleTouch((SliderAdapter)this.owner, (SliderViewHolder)this.extra, motionEvent);
            return true;
         default:
            parent = this.owner;
            longClick = this.extra;
            // The default kind requires owner to be a View and extra a BooleanRef; other types
            // fail these casts.
            Intrinsics.checkNotNullParameter((View)parent, "$parent");
            Intrinsics.checkNotNullParameter((BooleanRef)longClick, "$isLongClick");
            ((View)parent).onTouchEvent(motionEvent);
            // Trace for the default kind: down resets the flag and returns the view's own result;
            // up with the flag false calls performClick and consumes; up with the flag true
            // consumes with no click; any other action returns the view's own result.
            if (motionEvent.getAction() == 1 && ((BooleanRef)longClick).element) {
               ((BooleanRef)longClick).element = true;
            } else {
               if (motionEvent.getAction() == 0) {
                  ((BooleanRef)longClick).element = false;
               } else {
                  if (motionEvent.getAction() == 1) {
                     if (!((BooleanRef)longClick).element) {
                        view.performClick();
                     }

                     return z;
                  }

                  return view.onTouchEvent(motionEvent);
               }

               z = view.onTouchEvent(motionEvent);
            }

            return z;
      }
   }
}
