package sms.app.messages.app.message.box.message.me.views;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContentValuesKt;
import io.reactivex.exceptions.Exceptions;
import kotlin.Pair;

// Small shared helpers: list and ContentValues building, broadcasts, fatal-error rethrow.
public final class AppComponentLocator {

    private AppComponentLocator() {
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    /** Each pair is a column name and its value. */
    public static ContentValues contentValuesOf(Pair[] pairs) {
        return ContentValuesKt.contentValuesOf(pairs);
    }

    public static ContentValues toContentValues(Pair[] pairs) {
        return ContentValuesKt.contentValuesOf(pairs);
    }

    /** Sends intent with action set to action, to this app's receivers only. */
    public static void sendBroadcast(Context context, Intent intent, String action) {
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
