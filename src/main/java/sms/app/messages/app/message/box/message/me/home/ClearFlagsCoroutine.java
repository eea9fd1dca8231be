/*
 * Coroutine body that writes false to a SettingsStore flag and then commits the store, calling
 * AdsInitializer.initialize before each of the two store calls. It captures no state, so create
 * and invoke only wrap a new instance around the given continuation. invokeSuspend finishes in a
 * single pass and never returns the suspended marker.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.settings.SettingsStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearFlagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public ClearFlagsCoroutine(Continuation continuation) {
      super(2, continuation);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ClearFlagsCoroutine(continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope scope = (CoroutineScope) obj;
      Continuation continuation = (Continuation) obj2;
      // Builds a fresh instance on the given continuation and runs its body at once with Unit, so
      // every call repeats both the flag write and the commit.
      return new ClearFlagsCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(obj);
      int i = FirebaseManager.defaultStatus;
      AdsInitializer.initialize();
      SettingsStore.getInstance().setFlag(Boolean.FALSE);
      AdsInitializer.initialize();
      SettingsStore.getInstance().commit();
      return Unit.INSTANCE;
   }
}
