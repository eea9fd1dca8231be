package sms.app.messages.app.message.box.message.me.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import sms.app.messages.app.message.box.message.me.errors.ProviderUpdateException;

/** Writes to the telephony provider (SMS/MMS tables), turning a database refusal into one exception type. */
public final class SmsProviderHelper {
    private SmsProviderHelper() {
    }

    /** resolver.update; a SQLiteException comes back as ProviderUpdateException. Returns the rows changed. */
    public static int update(Context context, ContentResolver resolver, Uri uri, ContentValues values, String where, String[] selectionArgs) {
        try {
            return resolver.update(uri, values, where, selectionArgs);
        } catch (SQLiteException e) {
            throw new ProviderUpdateException(e);
        }
    }
}
