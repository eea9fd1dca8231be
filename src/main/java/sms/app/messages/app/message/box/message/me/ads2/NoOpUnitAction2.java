/*
 * A zero-argument Kotlin function that does nothing and returns Unit; callers can share the single
 * INSTANCE instead of creating new ones.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction2 extends Lambda implements Function0 {

    public static final NoOpUnitAction2 INSTANCE = new NoOpUnitAction2();

    public NoOpUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
