/*
 * Loads the list of backups inside a coroutine and hands it to a callback on the main scope. On
 * API 30 and above, a non-empty "downloadUri" preference selects document backups; an unset or
 * empty preference, or an older API, falls back to local backups. The chosen list is delivered by
 * launching InvokeListCoroutine on CoroutineScopes' main scope.
 */
package sms.app.messages.app.message.box.message.me.backup;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.ResultKt;
import android.os.Build;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDownloadListCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  @Override public final Object invokeSuspend(Object result) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    final List list;
    if (Build.VERSION.SDK_INT >= 30) {
      final String spUri = source.getAppPreference().getString("downloadUri");
      // Null and empty both fall back to local backups, so a missing preference never throws here.
      if (spUri == null || spUri.length() == 0) {
        list = BackupRestoreManager.listLocalBackups(source);
      } else
      {
        list = BackupRestoreManager.listDocumentBackups(source);
      }
    } else
    {
      list = BackupRestoreManager.listLocalBackups(source);
    }
    // Launching moves the callback onto the main scope; this body returns Unit without waiting for
    // it.
    CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new InvokeListCoroutine(callback, list, null), 3);
    return Unit.INSTANCE;
  }
    public final BackupRestoreManager source;
    public final Function1 callback;

    public LoadDownloadListCoroutine(BackupRestoreManager source, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.callback = callback;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDownloadListCoroutine(this.source, this.callback, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDownloadListCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
