/*
 * Coroutine body that asks the settings view model's messages repository for the messages to
 * delete between a start time and an end time. It stores the result in the items field of an
 * AdHolder passed in by the caller, so that holder works as an out-parameter that the launcher
 * reads once the body has run. It finishes in one pass without suspending, and create copies the
 * holder, view model and both times into a fresh instance for each start.
 */
package sms.app.messages.app.message.box.message.me.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.holder.AdHolder;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel;

public final class LoadSettingsRangeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  public final long $endTime;
  public final long $startTime;
  public final AdHolder $target;
  public final SettingViewModel this$0;

  /**
   * The continuation comes last here, unlike the schedule coroutines, and create passes its
   * arguments in this same order.
   */
  public LoadSettingsRangeSuspend(AdHolder adHolder, SettingViewModel settingViewModel, long j, long j2, Continuation continuation) {
    super(2, continuation);
    this.$target = adHolder;
    this.this$0 = settingViewModel;
    this.$startTime = j;
    this.$endTime = j2;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new LoadSettingsRangeSuspend(this.$target, this.this$0, this.$startTime, this.$endTime, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LoadSettingsRangeSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    // Both times are passed through unchanged in start, end order; nothing here checks that the
    // start comes before the end.
    this.$target.items = SettingViewModel.getMessagesRepository(this.this$0).getMessagesToDelete(this.$startTime, this.$endTime);
    return Unit.INSTANCE;
  }
}
