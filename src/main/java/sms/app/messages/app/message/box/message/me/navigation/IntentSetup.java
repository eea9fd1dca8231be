package sms.app.messages.app.message.box.message.me.navigation;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The configuration blocks the home screen applies to an intent before it starts the backup or
 * the schedule screen. None of them adds an extra: both screens open in their default state
 * whichever drawer or menu entry led there.
 */
public final class IntentSetup implements Function1<Intent, Unit> {
    public static final IntentSetup BACKUP_SETUP = new IntentSetup();
    public static final IntentSetup BACKUP_SETUP_ALT = new IntentSetup();
    public static final IntentSetup SCHEDULE_SETUP = new IntentSetup();
    public static final IntentSetup SCHEDULE_SETUP_ALT = new IntentSetup();

    private IntentSetup() {
    }

    @Override
    public Unit invoke(Intent intent) {
        return Unit.INSTANCE;
    }
}
