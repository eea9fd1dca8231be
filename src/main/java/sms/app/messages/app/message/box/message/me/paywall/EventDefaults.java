/*
 * Supplies no-argument callbacks chosen by a fixed index, and each shared ACTION_n instance always
 * runs the same branch of invoke. Index 1 yields a Regex for 24 hexadecimal digits. Index 2 yields
 * a Regex for the 8-4-4-4-12 hexadecimal pattern, with one capture group per block. Index 5 yields
 * the Object class. Every other index, including 0, 6 and 7 behind DEFAULT, mmsSent and
 * mmsSendFailed, calls logPushReceived and returns Unit, and only index 15 makes that call log
 * anything.
 */
package sms.app.messages.app.message.box.message.me.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

// One lambda class shared by many call sites; index selects what invoke() produces.
public final class EventDefaults extends Lambda implements Function0 {
    /**
     * Shared instances for indexes 0 to 29. The index is their only state, so one instance can be
     * reused by any number of callers.
     */
    public static final EventDefaults ACTION_0 = new EventDefaults(0);
    public static final EventDefaults ACTION_1 = new EventDefaults(1);
    public static final EventDefaults ACTION_2 = new EventDefaults(2);
    public static final EventDefaults ACTION_3 = new EventDefaults(3);
    public static final EventDefaults ACTION_4 = new EventDefaults(4);
    public static final EventDefaults ACTION_5 = new EventDefaults(5);
    public static final EventDefaults ACTION_6 = new EventDefaults(6);
    public static final EventDefaults ACTION_7 = new EventDefaults(7);
    public static final EventDefaults ACTION_8 = new EventDefaults(8);
    public static final EventDefaults ACTION_9 = new EventDefaults(9);
    public static final EventDefaults ACTION_10 = new EventDefaults(10);
    public static final EventDefaults ACTION_11 = new EventDefaults(11);
    public static final EventDefaults ACTION_12 = new EventDefaults(12);
    public static final EventDefaults ACTION_13 = new EventDefaults(13);
    public static final EventDefaults ACTION_14 = new EventDefaults(14);
    public static final EventDefaults ACTION_15 = new EventDefaults(15);
    public static final EventDefaults ACTION_16 = new EventDefaults(16);
    public static final EventDefaults ACTION_17 = new EventDefaults(17);
    public static final EventDefaults ACTION_18 = new EventDefaults(18);
    public static final EventDefaults ACTION_19 = new EventDefaults(19);
    public static final EventDefaults ACTION_20 = new EventDefaults(20);
    public static final EventDefaults ACTION_21 = new EventDefaults(21);
    public static final EventDefaults ACTION_22 = new EventDefaults(22);
    public static final EventDefaults ACTION_23 = new EventDefaults(23);
    public static final EventDefaults ACTION_24 = new EventDefaults(24);
    public static final EventDefaults ACTION_25 = new EventDefaults(25);
    public static final EventDefaults ACTION_26 = new EventDefaults(26);
    public static final EventDefaults ACTION_27 = new EventDefaults(27);
    public static final EventDefaults ACTION_28 = new EventDefaults(28);
    public static final EventDefaults ACTION_29 = new EventDefaults(29);
    // The no-op callback BackupRestoreManager hands to the message sync.
    public static final EventDefaults DEFAULT = ACTION_0;
    // The finish callbacks the MMS send receiver hands to the message-box update: nothing is left to do there.
    @SuppressWarnings("unchecked")
    public static final Function0<Unit> mmsSent = (Function0<Unit>) ACTION_6;
    /**
     * Both casts only retype the shared instances. ACTION_6 and ACTION_7 return Unit with no side
     * effect, because logPushReceived acts only for index 15.
     */
    @SuppressWarnings("unchecked")
    public static final Function0<Unit> mmsSendFailed = (Function0<Unit>) ACTION_7;
    /**
     * Fixed at construction. It selects the branch in invoke and in logPushReceived.
     */
    public final int index;

    /**
     * super(0) records that the callback takes no arguments.
     */
    public EventDefaults(int i) {
        super(0);
        this.index = i;
    }

    /**
     * Only index 15 logs the foreground push-received event. Every other index returns at once,
     * which is why most invoke branches have no visible effect.
     */
    public final void logPushReceived() {
        switch (this.index) {
            case 15:
                AppUtilsKt.logEventDefaults("push_noti_received_foreground", "receive", "push_noti", true, 8);
                return;
            default:
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Regex regex;
        switch (this.index) {
            case 0:
                logPushReceived();
                return Unit.INSTANCE;
            case 1:
                // Inside case 1 the index is always 1, so this inner switch always builds the
                // 24-digit pattern, which matches text such as "0123456789abcdefABCDEF01". A new
                // Regex is compiled on every call.
                switch (this.index) {
                    case 1:
                        regex = new Regex("[0-9a-fA-F]{24}");
                        break;
                    default:
                        regex = new Regex("([0-9a-fA-F]{8})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{12})");
                        break;
                }
                return regex;
            case 2:
                // Inside case 2 the index is always 2, so the default branch runs. That pattern
                // matches text such as "123e4567-e89b-12d3-a456-426614174000" and captures each of
                // the five blocks as a group.
                switch (this.index) {
                    case 1:
                        regex = new Regex("[0-9a-fA-F]{24}");
                        break;
                    default:
                        regex = new Regex("([0-9a-fA-F]{8})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{12})");
                        break;
                }
                return regex;
            // Kinds 3 and 4 (Realm interop's invalid class/property keys) are in EventDefaultsLibraryKinds.
            case 5:
                // Returns the class object itself rather than Unit, so callers of index 5 receive
                // Object.class.
                return Object.class;
            case 6:
                logPushReceived();
                return Unit.INSTANCE;
            case 7:
                logPushReceived();
                return Unit.INSTANCE;
            case 8:
                logPushReceived();
                return Unit.INSTANCE;
            case 9:
                logPushReceived();
                return Unit.INSTANCE;
            case 10:
                logPushReceived();
                return Unit.INSTANCE;
            case 11:
                logPushReceived();
                return Unit.INSTANCE;
            case 12:
                logPushReceived();
                return Unit.INSTANCE;
            case 13:
                logPushReceived();
                return Unit.INSTANCE;
            case 14:
                logPushReceived();
                return Unit.INSTANCE;
            // This is the only branch whose logPushReceived call logs an event.
            case 15:
                logPushReceived();
                return Unit.INSTANCE;
            case 16:
                logPushReceived();
                return Unit.INSTANCE;
            case 17:
                logPushReceived();
                return Unit.INSTANCE;
            case 18:
                logPushReceived();
                return Unit.INSTANCE;
            case 19:
                logPushReceived();
                return Unit.INSTANCE;
            case 20:
                logPushReceived();
                return Unit.INSTANCE;
            case 21:
                logPushReceived();
                return Unit.INSTANCE;
            case 22:
                logPushReceived();
                return Unit.INSTANCE;
            case 23:
                logPushReceived();
                return Unit.INSTANCE;
            case 24:
                logPushReceived();
                return Unit.INSTANCE;
            case 25:
                logPushReceived();
                return Unit.INSTANCE;
            case 26:
                logPushReceived();
                return Unit.INSTANCE;
            case 27:
                logPushReceived();
                return Unit.INSTANCE;
            case 28:
                logPushReceived();
                return Unit.INSTANCE;
            // Index 29, and any value without its own case such as 3 or 4, lands here and does
            // nothing beyond the logPushReceived check.
            default:
                logPushReceived();
                return Unit.INSTANCE;
        }
    }
}
