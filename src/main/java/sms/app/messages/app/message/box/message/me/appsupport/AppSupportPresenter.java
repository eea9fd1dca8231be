package sms.app.messages.app.message.box.message.me.appsupport;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paywall's pending-purchase (mode 0) and restore (mode 1) callbacks. PaywallBuilder only
 * stores them and never calls them, so invoke does nothing: it grants nothing.
 */
public final class AppSupportPresenter extends Lambda implements Function1 {
    public final Activity activity;
    public final int mode;

    public AppSupportPresenter(Activity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
