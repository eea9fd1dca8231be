package sms.app.messages.app.message.box.message.me.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * PaywallConfig's default for loadDataIfInternetWasGoneFromStart: nothing to reload until the
 * paywall screen sets its own.
 */
public final class DefaultLoadCallback implements Function0<Unit> {
    public static final DefaultLoadCallback INSTANCE = new DefaultLoadCallback();

    private DefaultLoadCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
