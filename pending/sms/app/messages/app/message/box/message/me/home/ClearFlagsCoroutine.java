package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.continuation.Continuation2;
import sms.app.messages.app.message.box.message.me.coroutines.SuspendLambda;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.initialization.AdsInitializer;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.scope.CoroutineScope;
import sms.app.messages.app.message.box.message.me.settings.SettingsStore;
import sms.app.messages.app.message.box.message.me.suspension.CoroutineSingletons;

/**
 * Coroutine that clears a settings flag and commits the store.
 */
public final class ClearFlagsCoroutine extends SuspendLambda implements Function2 {

   public ClearFlagsCoroutine(Continuation2 continuation) {
      super(2, continuation);
   }

   @Override
   public final Continuation2 create(Object obj, Continuation2 continuation) {
      return new ClearFlagsCoroutine(continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope scope = (CoroutineScope) obj;
      Continuation2 continuation = (Continuation2) obj2;
      // Builds the instance directly instead of going through create; the scope is ignored.
      return new ClearFlagsCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(obj);
      int i = FirebaseManager.defaultStatus;
      AdsInitializer.initialize();
      // The flag is written as false before commit, so the commit below includes it. Reordering
      // would commit without the cleared value.
      SettingsStore.getInstance().setFlag(Boolean.FALSE);
      AdsInitializer.initialize();
      SettingsStore.getInstance().commit();
      return Unit.INSTANCE;
   }
}
