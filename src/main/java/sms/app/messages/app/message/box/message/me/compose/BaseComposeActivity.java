/*
 * Injects the compose screen's dependencies once, when the activity's context first becomes
 * available. The constructor registers an ActivityCallback as a context-available listener, and
 * that callback leads to injectMembers. The injected flag turns any later call into a no-op. Both
 * casts in injectMembers mean the generated component must implement ComposeActivityInjector, and
 * the concrete activity must be a ComposeActivity; otherwise a ClassCastException is thrown.
 */
package sms.app.messages.app.message.box.message.me.compose;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public abstract class BaseComposeActivity extends MessageBaseActivity {
   private boolean injected = false;

   public BaseComposeActivity() {
      ActivityCallback callback = new ActivityCallback(this, 10);
      // runs the injection once the context becomes available
      addOnContextAvailableListener(callback);
   }

   @Override
   public final void injectMembers() {
      // The flag is set before injection starts, so a second call from the listener or from
      // anywhere else returns without injecting twice.
      if (!this.injected) {
         this.injected = true;
         // generatedComponent must return an object implementing ComposeActivityInjector, or this
         // cast throws.
         ComposeActivityInjector injector = (ComposeActivityInjector) this.generatedComponent();
         ComposeActivity activity = (ComposeActivity) this;
         ((ActivityInjector) injector).injectActivity(activity);
      }
   }
}
