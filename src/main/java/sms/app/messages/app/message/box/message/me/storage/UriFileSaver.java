package sms.app.messages.app.message.box.message.me.storage;

import android.content.Context;
import android.net.Uri;

/**
 * A backup file saved through the content resolver (from API 30 backups go to Downloads by URI,
 * not by path).
 */
public final class UriFileSaver {
    private final Context context;
    private final Uri uri;

    public UriFileSaver(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Removes the file; false when nothing was deleted. */
    public final boolean delete() {
        return context.getContentResolver().delete(uri, null, null) > 0;
    }
}
