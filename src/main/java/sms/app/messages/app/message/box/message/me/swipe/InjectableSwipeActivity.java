/*
 * Base activity for SwipeSettingsActivity that injects its dependencies once. The constructor
 * registers an ActivityCallback as a context-available listener. injectMembers casts the generated
 * component to an ActivityInjector and passes this activity to it, and the injected flag makes
 * every later call do nothing.
 */
package sms.app.messages.app.message.box.message.me.swipe;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.delegate.ActivityCallback;
import sms.app.messages.app.message.box.message.di.servicecomponent.ActivityInjector;
import sms.app.messages.app.message.box.message.me.presenter.setting.swipe.SwipeSettingsActivity;

public abstract class InjectableSwipeActivity extends MessageBaseActivity {
  private boolean injected = false;

  public InjectableSwipeActivity() {
    ActivityCallback callback = new ActivityCallback(this, 16);
    addOnContextAvailableListener(callback);
  }

  @Override
  public final void injectMembers() {
    if (!injected) {
      injected = true;
      SwipeComponent component = (SwipeComponent) generatedComponent();
      // A subclass other than SwipeSettingsActivity fails this cast with a ClassCastException.
      SwipeSettingsActivity activity = (SwipeSettingsActivity) this;
      ((ActivityInjector) component).setName(activity);
    }
  }
}
