/*
 * Deletes a downloaded backup inside a coroutine. On API 30 and above with a non-empty
 * "downloadUri" preference, uriString is parsed as a Uri and removed through UriFileSaver;
 * otherwise it is treated as a file path. Any Exception is printed and swallowed, so the caller
 * gets Unit either way.
 */
package sms.app.messages.app.message.box.message.me.backup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.storage.UriFileSaver;

public final class DeleteDownloadedFileCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object> {

  @Override public final Object invokeSuspend(Object result) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);

    try {
      if (Build.VERSION.SDK_INT >= 30) {
        // The preference only chooses the deletion route; uriString is what gets deleted.
        final String uri = source.getAppPreference().getString("downloadUri");
        // A null preference throws here inside the try, is caught below, and nothing is deleted.
        Intrinsics.checkNotNull(uri);
        if (uri.length() > 0) {
          final Context context = BackupRestoreManager.getContext(source);
          final Uri uri1 = Uri.parse(this.uriString);
          new UriFileSaver(context, uri1).delete();
          return Unit.INSTANCE;
        }
      }
      // Reached below API 30 or when the preference is empty; File.delete returns false on failure
      // rather than throwing.
      new File(this.uriString).delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
    public final BackupRestoreManager source;
    public final String uriString;

    public DeleteDownloadedFileCoroutine(BackupRestoreManager source, String uriString, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.uriString = uriString;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteDownloadedFileCoroutine(this.source, this.uriString, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteDownloadedFileCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
