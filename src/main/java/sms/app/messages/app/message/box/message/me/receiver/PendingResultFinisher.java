/*
 * Finishes a broadcast's PendingResult when invoked as a no-argument Kotlin function, optionally
 * logging an analytics event first. invoke calls finishPendingResult for every variant and always
 * returns Unit.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.BroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;

public final class PendingResultFinisher extends Lambda implements Function0 {
   // Selects the behaviour: 0 also logs the notification call click.
   public final int variant;
   public final BroadcastReceiver.PendingResult pendingResult;

   public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, int variant) {
      super(0);
      this.variant = variant;
      this.pendingResult = pendingResult;
   }

   /**
    * Any exception from logging or finishing is caught and its stack trace printed, so the caller
    * never sees a failure. In variant 0, a throwing logEvent also skips finish, because both sit
    * in one try block.
    */
   public final void finishPendingResult() {
      int variant = this.variant;
      BroadcastReceiver.PendingResult result = this.pendingResult;
      switch(variant) {
      case 0: {
         Throwable error;
         try {
            AppUtilsKt.logEvent("b_call_click", "click", "noti", true);
            // Finishing tells the system that the asynchronous work for this broadcast is done.
            result.finish();
            return;
         } catch (IllegalStateException e) {
            error = e;
            error.getMessage();
         } catch (Exception e) {
            error = e;
         }

         error.printStackTrace();
         return;
      }
      case 1: {
         Throwable error;
         try {
            result.finish();
            return;
         } catch (IllegalStateException e) {
            error = e;
         } catch (Exception e) {
            error = e;
         }

         error.printStackTrace();
         return;
      }
      // Any variant other than 0 or 1 finishes the same way as variant 1, without logging.
      default: {
         Throwable error;
         try {
            result.finish();
            return;
         } catch (IllegalStateException e) {
            error = e;
            error.getMessage();
         } catch (Exception e) {
            error = e;
         }

         error.printStackTrace();
         return;
      }
      }
   }

   @Override
   public final Object invoke() {
      // Each branch delegates to the same method, which switches on the variant itself, so this
      // switch does not change behaviour.
      switch(this.variant) {
      case 0:
         this.finishPendingResult();
         return Unit.INSTANCE;
      case 1:
         this.finishPendingResult();
         return Unit.INSTANCE;
      default:
         this.finishPendingResult();
         return Unit.INSTANCE;
      }
   }
}
