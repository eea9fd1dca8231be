/*
 * Base for the blocking activity: it registers an ActivityCallback for when the context becomes
 * available and performs member injection through the generated component.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;

public abstract class InjectableBlockingActivity extends MessageBaseActivity {

   /**
    * Set before injecting, so later calls to injectMembers return without injecting again.
    */
   private boolean injected = false;

   public InjectableBlockingActivity() {
      ActivityCallback callback = new ActivityCallback(this, 3);
      // Registered in the constructor so the callback is in place before the context becomes
      // available.
      contextAwareHelper.addOnContextAvailableListener(callback);
   }

   // injects the activity only once
   @Override
   public final void injectMembers() {
      if (!this.injected) {
         this.injected = true;
         ((ActivityInjector)((BlockingComponent)this.generatedComponent())).injectActivity((BlockingActivity)this);
      }

   }
}
