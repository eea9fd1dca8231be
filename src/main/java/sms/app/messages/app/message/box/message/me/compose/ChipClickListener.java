package sms.app.messages.app.message.box.message.me.compose;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.me.extensions.ViewExtensionsKt;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

/**
 * No-argument callbacks of the compose screen; kind picks which one runs. 4 is a tap on a
 * recipient chip (ContactChipAdapter), 5 the OK of the permission dialog shown after a denied
 * camera or storage permission.
 */
public final class ChipClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final ComposeActivity activity;

    public ChipClickListener(ComposeActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 4:
                // The chip's menu is laid over the screen, so the keyboard is put away first.
                ViewExtensionsKt.hideKeyboard(activity.getBinding().message);
                activity.getBinding().message.clearFocus();
                break;
            default:
                // A denied permission can only be granted again from the app's system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
