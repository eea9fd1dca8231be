/*
 * State object for the suspending getAutoDeleteCount of SettingViewModel: it keeps the resumed
 * value, a label for where the call paused, and an AdHolder held across the pause. On resume it
 * stores the value, sets the label's top bit and calls getAutoDeleteCount again, passing itself,
 * so that method picks up where it stopped.
 */
package sms.app.messages.app.message.box.message.me.setting;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.holder.AdHolder;
import sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel;

public final class SettingContinuation extends ContinuationImpl {
  public Object result;
  public final SettingViewModel this$0;
  public AdHolder resultHolder;
  public int state;

  public SettingContinuation(SettingViewModel settingViewModel, Continuation continuation) {
    super(continuation);
    this.this$0 = settingViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // the high bit marks this call as a resumption
    this.state |= Integer.MIN_VALUE;
    return this.this$0.getAutoDeleteCount(0, this);
  }
}
