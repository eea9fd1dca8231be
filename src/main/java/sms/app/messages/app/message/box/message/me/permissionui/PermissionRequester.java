package sms.app.messages.app.message.box.message.me.permissionui;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;

/**
 * Built by the DI component from the application context and the shared permission checker
 * (SwitchingProvider case 21). No caller uses a member of it yet.
 */
public final class PermissionRequester {
    private final Context context;
    private final PermissionChecker permissionManager;

    public PermissionRequester(Context context, PermissionChecker permissionManager) {
        this.context = context;
        this.permissionManager = permissionManager;
    }
}
