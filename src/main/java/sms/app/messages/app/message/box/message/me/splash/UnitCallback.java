/*
 * No-op function object: every variant returns Unit, and the shared instance uses variant 1.
 */
package sms.app.messages.app.message.box.message.me.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback instance = new UnitCallback(1);
    public final int variant;

    public UnitCallback(int i) {
        super(0);
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return Unit, so the variant value makes no observable difference in
        // invoke.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
