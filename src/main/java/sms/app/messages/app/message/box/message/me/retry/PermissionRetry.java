package sms.app.messages.app.message.box.message.me.retry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sms.app.messages.app.message.box.message.me.permission.PermissionListener;

/**
 * The positive action of the permission explanation dialog: asks the listener's permissions
 * again. {@code kind} 0 is the only form so far.
 */
public final class PermissionRetry implements Function0<Unit> {
    private final PermissionListener listener;
    private final int kind;

    public PermissionRetry(PermissionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        listener.requestPermissionAgain();
        return Unit.INSTANCE;
    }
}
