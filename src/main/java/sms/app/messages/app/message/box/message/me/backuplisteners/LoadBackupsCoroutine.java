/*
 * Runs the coroutine body that the backup click listener starts on the background scope. It
 * rethrows any failure passed into invokeSuspend and reads the backup list from the activity's
 * view model. It then starts BackupStartAction on the main scope with that list, so the load and
 * the UI update run on different scopes. create builds a fresh instance for each start, and invoke
 * runs it at once. invokeSuspend never suspends and always returns Unit.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.presenter.backup.activity.BackupActivity;

public final class LoadBackupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BackupActivity activity;

   public LoadBackupsCoroutine(BackupActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadBackupsCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadBackupsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      int initialState = BackupActivity.initialState;
      BackupActivity activity = this.activity;
      ArrayList backupFiles = activity.getBackupMessagesViewModel().getConversations();
      // Hands the loaded list back to the main thread
      CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new BackupStartAction(backupFiles, activity, null), 3);
      return Unit.INSTANCE;
   }
}
