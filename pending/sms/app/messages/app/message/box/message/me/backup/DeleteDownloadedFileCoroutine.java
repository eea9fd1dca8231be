package sms.app.messages.app.message.box.message.me.backup;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o000ooO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o0OOoo.o000OOo;
import sms.app.messages.app.message.box.message.me.o0OOoo0O.o0O0O00;
import sms.app.messages.app.message.box.message.me.o0OOoo0o.o00000O;
import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00O0OO;
import sms.app.messages.app.message.box.message.me.storage.UriFileSaver;

/**
 * Deletes a backup file. On API 30 or later with a stored download URI it deletes through
 * UriFileSaver; otherwise it deletes uriString as a plain file path.
 */
public final class DeleteDownloadedFileCoroutine extends o000OOo
    implements Function2 {

  @Override public final Object invokeSuspend(Object result) {
    final o00000O coroutineSingletons = o00000O.COROUTINE_SUSPENDED;
    o0000Ooo.Oooooo(result);

    try {
      if (Build.VERSION.SDK_INT >= 30) {
        final String uri = source.getAppPreference().getString("downloadUri");
        oo0O.OooO0O0(uri);
        // An empty stored value falls through to plain file deletion even on API 30 or later. The
        // preference only selects the path; uriString is what gets deleted.
        if (uri.length() > 0) {
          final Context context = BackupRestoreManager.getContext(source);
          final Uri uri1 = Uri.parse(this.uriString);
          new UriFileSaver(context, uri1).delete();
          return Unit.INSTANCE;
        }
      }
      new File(this.uriString).delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
    public final BackupRestoreManager source;
    public final String uriString;

    public DeleteDownloadedFileCoroutine(BackupRestoreManager source, String uriString, o0O0O00 continuation) {
        super(2, continuation);
        this.source = source;
        this.uriString = uriString;
    }

    public final o0O0O00 create(Object value, o0O0O00 continuation) {
        return new DeleteDownloadedFileCoroutine(this.source, this.uriString, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteDownloadedFileCoroutine)this.create((o00O0OO)scope, (o0O0O00)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
