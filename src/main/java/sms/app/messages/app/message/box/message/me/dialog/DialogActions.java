/*
 * Supplies a fixed set of shared no-argument callbacks, each a singleton holding a final index
 * from 0 to 29. invoke forwards to performAction, which logs an event for some indexes, ends the
 * process for index 13 and does nothing for the rest. Instances hold no mutable state, so one
 * constant can be passed to any number of dialogs.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;

// Shared dialog callbacks; the index picks which event, if any, is logged
public final class DialogActions extends Lambda<Unit> implements Function0<Unit> {
    public static final DialogActions NoOpAction0 = new DialogActions(0);
    /**
     * Indexes 1, 5, 6 and 8 log exactly the same event, so the four constants behave identically.
     */
    public static final DialogActions RateUsExitClickA = new DialogActions(1);
    public static final DialogActions RateUsSubmitClickA = new DialogActions(2);
    public static final DialogActions RateUsDismissClickA = new DialogActions(3);
    public static final DialogActions NoOpAction4 = new DialogActions(4);
    public static final DialogActions RateUsExitClickB = new DialogActions(5);
    public static final DialogActions RateUsExitClickC = new DialogActions(6);
    public static final DialogActions NoOpAction7 = new DialogActions(7);
    public static final DialogActions RateUsExitClickD = new DialogActions(8);
    public static final DialogActions NoOpAction9 = new DialogActions(9);
    public static final DialogActions NoOpAction10 = new DialogActions(10);
    public static final DialogActions NoOpAction11 = new DialogActions(11);
    public static final DialogActions NoOpAction12 = new DialogActions(12);
    /**
     * Invoking this constant terminates the process with exit status 1 and never returns.
     */
    public static final DialogActions ExitApplication = new DialogActions(13);
    public static final DialogActions NoOpAction14 = new DialogActions(14);
    public static final DialogActions ExitDialogDismissHome = new DialogActions(15);
    public static final DialogActions ShowExitDialog = new DialogActions(16);
    public static final DialogActions RateUsSubmitHome = new DialogActions(17);
    public static final DialogActions RateUsDismissHome = new DialogActions(18);
    public static final DialogActions NoOpAction19 = new DialogActions(19);
    public static final DialogActions NoOpAction20 = new DialogActions(20);
    public static final DialogActions NoOpAction21 = new DialogActions(21);
    public static final DialogActions NoOpAction22 = new DialogActions(22);
    public static final DialogActions NoOpAction23 = new DialogActions(23);
    public static final DialogActions NoOpAction24 = new DialogActions(24);
    public static final DialogActions NoOpAction25 = new DialogActions(25);
    public static final DialogActions NoOpAction26 = new DialogActions(26);
    public static final DialogActions NoOpAction27 = new DialogActions(27);
    public static final DialogActions NoOpAction28 = new DialogActions(28);
    public static final DialogActions NoOpAction29 = new DialogActions(29);
    // Names some callers use for a do-nothing callback
    public static final DialogActions NoOpAction = NoOpAction0, noOpAction = NoOpAction0, NO_OP = NoOpAction0, INSTANCE = NoOpAction0;
    /**
     * Selects the branch in performAction; values outside those listed there fall through to the
     * default and do nothing.
     */
    public final int index;

    /**
     * The constructor is public, so callers may create extra instances with any index besides the
     * shared constants.
     */
    public DialogActions(int i) {
        super(0);
        this.index = i;
    }

    public final void performAction() {
        switch (this.index) {
            // Each logging case passes an event name, an action, a source ("deeplink" or "home")
            // and false to logEvent.
            case 1:
                AppUtilsKt.logEvent("rateus_dialog_exit", "click", "deeplink", false);
                return;
            case 2:
                AppUtilsKt.logEvent("rateus_dialog_submit", "submit", "deeplink", false);
                return;
            case 3:
                AppUtilsKt.logEvent("rateus_dialog_dismiss", "dismiss", "deeplink", false);
                return;
            case 5:
                AppUtilsKt.logEvent("rateus_dialog_exit", "click", "deeplink", false);
                return;
            case 6:
                AppUtilsKt.logEvent("rateus_dialog_exit", "click", "deeplink", false);
                return;
            case 8:
                AppUtilsKt.logEvent("rateus_dialog_exit", "click", "deeplink", false);
                return;
            // After System.exit halts the JVM, the following throw runs only if exit were to
            // return.
            case 13:
                System.exit(1);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 15:
                AppUtilsKt.logEvent("exit_dialog_dismiss", "dismiss", "home", false);
                return;
            case 16:
                AppUtilsKt.logEvent("show_t", "show", "exit_dialog", false);
                return;
            // Indexes 17 and 18 log the same event names and actions as 2 and 3, differing only in
            // "home" instead of "deeplink" as the source.
            case 17:
                AppUtilsKt.logEvent("rateus_dialog_submit", "submit", "home", false);
                return;
            case 18:
                AppUtilsKt.logEvent("rateus_dialog_dismiss", "dismiss", "home", false);
                return;
            // Covers indexes 0, 4, 7, 9 to 12, 14 and 19 to 29, plus any other value.
            default:
                return;
        }
    }

    @Override
    public final Unit invoke() {
        // Every case, default included, calls performAction and returns Unit. Example:
        // RateUsSubmitHome.invoke() has index 17 and logs ("rateus_dialog_submit", "submit",
        // "home", false).
        switch (this.index) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            case 6:
                performAction();
                return Unit.INSTANCE;
            case 7:
                performAction();
                return Unit.INSTANCE;
            case 8:
                performAction();
                return Unit.INSTANCE;
            case 9:
                performAction();
                return Unit.INSTANCE;
            case 10:
                performAction();
                return Unit.INSTANCE;
            case 11:
                performAction();
                return Unit.INSTANCE;
            case 12:
                performAction();
                return Unit.INSTANCE;
            case 13:
                performAction();
                return Unit.INSTANCE;
            case 14:
                performAction();
                return Unit.INSTANCE;
            case 15:
                performAction();
                return Unit.INSTANCE;
            case 16:
                performAction();
                return Unit.INSTANCE;
            case 17:
                performAction();
                return Unit.INSTANCE;
            case 18:
                performAction();
                return Unit.INSTANCE;
            case 19:
                performAction();
                return Unit.INSTANCE;
            case 20:
                performAction();
                return Unit.INSTANCE;
            case 21:
                performAction();
                return Unit.INSTANCE;
            case 22:
                performAction();
                return Unit.INSTANCE;
            case 23:
                performAction();
                return Unit.INSTANCE;
            case 24:
                performAction();
                return Unit.INSTANCE;
            case 25:
                performAction();
                return Unit.INSTANCE;
            case 26:
                performAction();
                return Unit.INSTANCE;
            case 27:
                performAction();
                return Unit.INSTANCE;
            case 28:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }
}
