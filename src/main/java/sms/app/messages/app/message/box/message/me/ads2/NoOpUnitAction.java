/*
 * A zero-argument Kotlin function that does nothing and returns Unit; SwitchableAdListener uses
 * its shared INSTANCE as a no-op clear callback.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
