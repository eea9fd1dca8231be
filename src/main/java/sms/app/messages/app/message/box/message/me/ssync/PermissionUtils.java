package sms.app.messages.app.message.box.message.me.ssync;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Permission checks of the feedback screen's image picker. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Whether images may be read: READ_MEDIA_IMAGES from API 33 on, READ_EXTERNAL_STORAGE below it
     * (the same permissions the feedback screen requests).
     */
    public static boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
