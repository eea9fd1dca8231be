/*
 * Answers runtime-permission and default-SMS-role questions from a stored Context. Each permission
 * method compares ContextCompat.checkSelfPermission with 0, the granted value, so it reports the
 * grant state at the moment of the call. The short aliases and the combined SMS check only call
 * these methods. isDefaultSmsApp is the one PermissionChecker method, and it chooses its check by
 * API level.
 */
package sms.app.messages.app.message.box.message.me.permission;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidPermissionChecker implements PermissionChecker {
    private final Context context;

    public AndroidPermissionChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasCallPhonePermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.CALL_PHONE") == 0;
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0;
    }

    public final boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == 0;
    }

    public final boolean hasOverlayPermission() {
        // Settings.canDrawOverlays exists from API 23, so older devices report false here.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(this.context);
        }
        return false;
    }

    public final boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") == 0;
    }

    public final boolean hasReadSmsPermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_SMS") == 0;
    }

    public final boolean hasSendSmsPermission() {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.SEND_SMS") == 0;
    }

    public final boolean hasStoragePermission() {
        // Both read and write storage must be granted; a denial of either gives false.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public final boolean isDefaultSmsApp() {
        boolean isDefault;
        // From API 29 the answer is whether the app holds the SMS role, and a missing RoleManager
        // counts as not holding it. Older versions compare the system's default SMS package with
        // this app's package name, and a null default gives false through areEqual.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = (RoleManager) this.context.getSystemService(RoleManager.class);
            isDefault = roleManager != null ? roleManager.isRoleHeld(RoleManager.ROLE_SMS) : false;
        } else {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this.context);
            isDefault = Intrinsics.areEqual(defaultSmsPackage, this.context.getPackageName());
        }
        return isDefault;
    }

    // The shorter names some callers use.
    public final boolean hasReadSms() {
        return hasReadSmsPermission();
    }

    public final boolean hasContacts() {
        return hasContactsPermission();
    }

    public final boolean isDefaultSms() {
        return isDefaultSmsApp();
    }

    public final boolean canSendSms() {
        return hasSendSmsPermission();
    }

    /** Reading and sending SMS, the pair the app asks for together. */
    public final boolean hasSmsPermission() {
        return hasReadSmsPermission() && hasSendSmsPermission();
    }

    public final boolean hasReceiveSmsPermission() {
        // RECEIVE_SMS is checked only here; hasSmsPermission does not include it.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.RECEIVE_SMS") == 0;
    }
}
