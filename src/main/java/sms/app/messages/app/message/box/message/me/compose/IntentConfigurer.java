/*
 * Packs thirty numbered callbacks into one Function1 class, selecting the behaviour by index and
 * exposing each as a shared static instance. invoke routes by index: 0 and 20 only null-check a
 * List, 22 and 24 log a topic subscription outcome through applySubscription, and 26 returns an
 * Activity's screen name. Every other index treats the argument as an Intent for configureIntent,
 * which may add a guide_type or comeFrom extra before the caller starts that activity. The
 * argument's required type therefore depends on the index, and a mismatch fails with a
 * ClassCastException in invoke.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.jvm.internal.Lambda;

public final class IntentConfigurer extends Lambda implements Function1 {

    /**
     * The instances are created once when the class loads; VARIANT_n holds index n, and the named
     * aliases below point at these same objects.
     */
    public static final IntentConfigurer VARIANT_0;
    public static final IntentConfigurer VARIANT_1;
    public static final IntentConfigurer VARIANT_2;
    public static final IntentConfigurer VARIANT_3;
    public static final IntentConfigurer VARIANT_4;
    public static final IntentConfigurer VARIANT_5;
    public static final IntentConfigurer VARIANT_6;
    public static final IntentConfigurer VARIANT_7;
    public static final IntentConfigurer VARIANT_8;
    public static final IntentConfigurer VARIANT_9;
    public static final IntentConfigurer VARIANT_10;
    public static final IntentConfigurer VARIANT_11;
    public static final IntentConfigurer VARIANT_12;
    public static final IntentConfigurer VARIANT_13;
    public static final IntentConfigurer VARIANT_14;
    public static final IntentConfigurer VARIANT_15;
    public static final IntentConfigurer VARIANT_16;
    public static final IntentConfigurer VARIANT_17;
    public static final IntentConfigurer VARIANT_18;
    public static final IntentConfigurer VARIANT_19;
    public static final IntentConfigurer VARIANT_20;
    public static final IntentConfigurer VARIANT_21;
    public static final IntentConfigurer VARIANT_22;
    public static final IntentConfigurer VARIANT_23;
    public static final IntentConfigurer VARIANT_24;
    public static final IntentConfigurer VARIANT_25;
    public static final IntentConfigurer VARIANT_26;
    public static final IntentConfigurer VARIANT_27;
    public static final IntentConfigurer VARIANT_28;
    public static final IntentConfigurer VARIANT_29;
    // Selects which of the merged callbacks this instance runs.
    public final int index;

    static {
        // An instance holds only its index, so one shared instance can serve any number of
        // callers.
        VARIANT_0 = new IntentConfigurer(0);
        VARIANT_1 = new IntentConfigurer(1);
        VARIANT_2 = new IntentConfigurer(2);
        VARIANT_3 = new IntentConfigurer(3);
        VARIANT_4 = new IntentConfigurer(4);
        VARIANT_5 = new IntentConfigurer(5);
        VARIANT_6 = new IntentConfigurer(6);
        VARIANT_7 = new IntentConfigurer(7);
        VARIANT_8 = new IntentConfigurer(8);
        VARIANT_9 = new IntentConfigurer(9);
        VARIANT_10 = new IntentConfigurer(10);
        VARIANT_11 = new IntentConfigurer(11);
        VARIANT_12 = new IntentConfigurer(12);
        VARIANT_13 = new IntentConfigurer(13);
        VARIANT_14 = new IntentConfigurer(14);
        VARIANT_15 = new IntentConfigurer(15);
        VARIANT_16 = new IntentConfigurer(16);
        VARIANT_17 = new IntentConfigurer(17);
        VARIANT_18 = new IntentConfigurer(18);
        VARIANT_19 = new IntentConfigurer(19);
        VARIANT_20 = new IntentConfigurer(20);
        VARIANT_21 = new IntentConfigurer(21);
        VARIANT_22 = new IntentConfigurer(22);
        VARIANT_23 = new IntentConfigurer(23);
        VARIANT_24 = new IntentConfigurer(24);
        VARIANT_25 = new IntentConfigurer(25);
        VARIANT_26 = new IntentConfigurer(26);
        VARIANT_27 = new IntentConfigurer(27);
        VARIANT_28 = new IntentConfigurer(28);
        VARIANT_29 = new IntentConfigurer(29);
    }

    // The names callers use: plain launches, guide screens (guide_type 3 or 2), the splash's
    // language screen (comeFrom = from_splash) and the topic un-subscription log.
    public static final IntentConfigurer HOME_FROM_SPLASH = VARIANT_6;
    /**
     * HOME_FROM_SPLASH (6), SET_AS_DEFAULT (8), HOME_FROM_DEFAULT_CHECK (10), WIDGET_INTENT (12),
     * SWIPE_SETTINGS_INTENT (13) and DEFAULT_INTENT_SETUP (14) add no extras; for them
     * configureIntent only checks that the Intent is not null.
     */
    public static final IntentConfigurer SET_AS_DEFAULT = VARIANT_8;
    public static final IntentConfigurer HOME_FROM_DEFAULT_CHECK = VARIANT_10;
    public static final IntentConfigurer WIDGET_INTENT = VARIANT_12;
    public static final IntentConfigurer SWIPE_SETTINGS_INTENT = VARIANT_13;
    public static final IntentConfigurer DEFAULT_INTENT_SETUP = VARIANT_14;
    /**
     * GUIDE_INTENT (3) and SCHEDULE_GUIDE (7) add guide_type 3, while SECOND_GUIDE_INTENT (11) and
     * NOTIFICATION_GUIDE (21) add guide_type 2.
     */
    public static final IntentConfigurer GUIDE_INTENT = VARIANT_3;
    public static final IntentConfigurer SECOND_GUIDE_INTENT = VARIANT_11;
    public static final IntentConfigurer SCHEDULE_GUIDE = VARIANT_7;
    public static final IntentConfigurer NOTIFICATION_GUIDE = VARIANT_21;
    /**
     * INSTANCE (29) has no case of its own, so it reaches configureIntent's default and adds
     * comeFrom = from_splash; instance (22) takes a Boolean instead and logs an un-subscription
     * result.
     */
    public static final IntentConfigurer INSTANCE = VARIANT_29;
    public static final IntentConfigurer instance = VARIANT_22;


    public IntentConfigurer(int index) {
        // The 1 passed to Lambda is the arity, matching the single argument invoke takes.
        super(1);
        this.index = index;
    }
    /**
     * Logs whether a topic subscription change succeeded, choosing the event name from the index
     * and the success flag.
     */
    public final void applySubscription (boolean success) {
        // Only index 22 logs the un_subscribe events; any other index, including 24, which invoke
        // also routes here, logs the subscribe events, so index 24 with false logs
        // set_as_default_d_cancel_topic_subs_f.
        switch (this.index) {
            default:
                if (success) {
                    AppUtilsKt.logEventDefaults("set_as_default_d_cancel_topic_subs_s", "subscribe", "def_launch", false, 24);
                    return;
                }
                AppUtilsKt.logEventDefaults("set_as_default_d_cancel_topic_subs_f", "subscribe", "def_launch", false, 24);
                return;
            case 0x16:
                if (success) {
                    AppUtilsKt.logEventDefaults("set_as_default_d_cancel_topic_un_subs_s", "un_subscribe", "def_launch", false, 24);
                    return;
                }
                AppUtilsKt.logEventDefaults("set_as_default_d_cancel_topic_un_subs_f", "un_subscribe", "def_launch", false, 24);
                return;
        }
    }
    /**
     * Changes the given Intent in place and returns nothing, so the caller must start that same
     * Intent object afterwards for the extras to take effect.
     */
    public final void configureIntent (Intent intent) {
        switch (this.index) {
            // Every case first checks that the Intent is not null; most cases do nothing more.
            case 0x01:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x02:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x03:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                // Indexes 3, 7 and 9 tag the target screen with guide_type 3.
                intent.putExtra("guide_type", 3);
                break;
            case 0x04:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x05:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x06:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x07:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                intent.putExtra("guide_type", 3);
                break;
            case 0x08:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x09:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                intent.putExtra("guide_type", 3);
                break;
            case 0x0a:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x0b:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                // Indexes 11 and 21 use guide_type 2 instead.
                intent.putExtra("guide_type", 2);
                break;
            case 0x0c:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x0d:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x0e:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x0f:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x10:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x11:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x12:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x13:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x15:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                intent.putExtra("guide_type", 2);
                break;
            case 0x17:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x19:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x1b:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            case 0x1c:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                break;
            // Through invoke only index 29 reaches this branch and adds comeFrom = from_splash; a
            // direct call with any other index lacking a case here would add it too.
            default:
                NullChecks.checkParameterNotNull(intent, "$this$launchActivity");
                intent.putExtra("comeFrom", "from_splash");
                break;
        }
    }

    @Override
    public final Object invoke(Object invoked) {
        switch (this.index) {
            case 0x00:
                {
                    // Indexes 0 and 20 only verify that the list is not null; its contents are
                    // never read.
                    List list = (List) invoked;
                    NullChecks.checkParameterNotNull(list, "it");
                    break;
                }
            case 0x01:
                configureIntent((Intent)invoked);
                break;
            case 0x02:
                configureIntent((Intent)invoked);
                break;
            case 0x14:
                {
                    List list = (List) invoked;
                    NullChecks.checkParameterNotNull(list, "it");
                    break;
                }
            case 0x16:
                // The Boolean is unboxed for applySubscription, so a null argument throws
                // NullPointerException before anything is logged.
                applySubscription((Boolean) invoked);
                break;
            case 0x18:
                applySubscription((Boolean) invoked);
                break;
            case 0x1a:
                {
                    Activity activity = (Activity) invoked;
                    NullChecks.checkParameterNotNull(activity, "it");
                    // A non-Activity argument fails the cast before the null check runs.
                    return AppHelpers.getScreenName(activity);
                }
            default:
                configureIntent((Intent) invoked);
                break;
        }
        return Unit.INSTANCE;
    }
}
