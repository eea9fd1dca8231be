/*
 * Bundles thirty small one-argument callbacks into one Function1 type, chosen by the variant
 * number fixed at construction, with one shared static instance per variant. Most variants adjust
 * an Intent handed to a launch helper through configureIntent, adding a guide_type or isPremium
 * extra or nothing at all. The others map a value: a phone number to its contact address, a
 * recipient to a display name, a conversation to whether it has several recipients, an activity to
 * its screen name, or a Boolean outcome to a logged event.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;

public final class ScreenRouter extends Lambda implements Function1 {
    /**
     * Shared instances, one for each variant from 0 to 29. They can be reused freely because the
     * only field is the fixed variant.
     */
    public static final ScreenRouter launcher0 = new ScreenRouter(0);
    public static final ScreenRouter launcher1 = new ScreenRouter(1);
    public static final ScreenRouter launcher2 = new ScreenRouter(2);
    public static final ScreenRouter launcher3 = new ScreenRouter(3);
    public static final ScreenRouter launcher4 = new ScreenRouter(4);
    public static final ScreenRouter launcher5 = new ScreenRouter(5);
    public static final ScreenRouter launcher6 = new ScreenRouter(6);
    public static final ScreenRouter launcher7 = new ScreenRouter(7);
    public static final ScreenRouter launcher8 = new ScreenRouter(8);
    public static final ScreenRouter launcher9 = new ScreenRouter(9);
    public static final ScreenRouter launcher10 = new ScreenRouter(10);
    public static final ScreenRouter launcher11 = new ScreenRouter(11);
    public static final ScreenRouter launcher12 = new ScreenRouter(12);
    public static final ScreenRouter launcher13 = new ScreenRouter(13);
    public static final ScreenRouter launcher14 = new ScreenRouter(14);
    public static final ScreenRouter launcher15 = new ScreenRouter(15);
    public static final ScreenRouter launcher16 = new ScreenRouter(16);
    public static final ScreenRouter launcher17 = new ScreenRouter(17);
    public static final ScreenRouter launcher18 = new ScreenRouter(18);
    public static final ScreenRouter launcher19 = new ScreenRouter(19);
    public static final ScreenRouter launcher20 = new ScreenRouter(20);
    public static final ScreenRouter launcher21 = new ScreenRouter(21);
    public static final ScreenRouter launcher22 = new ScreenRouter(22);
    public static final ScreenRouter launcher23 = new ScreenRouter(23);
    public static final ScreenRouter launcher24 = new ScreenRouter(24);
    public static final ScreenRouter launcher25 = new ScreenRouter(25);
    public static final ScreenRouter launcher26 = new ScreenRouter(26);
    public static final ScreenRouter launcher27 = new ScreenRouter(27);
    public static final ScreenRouter launcher28 = new ScreenRouter(28);
    public static final ScreenRouter launcher29 = new ScreenRouter(29);
    // The names the home screen uses: the topic (un)subscription outcome log, and the guide
    // screen with guide_type 3 or, as the settings' second guide does, guide_type 2.
    public static final ScreenRouter TOPIC_CALLBACK = launcher16;
    /**
     * The aliases point to the same shared objects, so OPEN_GUIDE is launcher0 itself and either
     * name runs variant 0.
     */
    public static final ScreenRouter OPEN_GUIDE = launcher0;
    public static final ScreenRouter OPEN_GUIDE_RETRY = launcher28;
    // Selects which of the merged callbacks this instance runs.
    public final int variant;

    /**
     * A variant outside 0 to 29 falls into the default branch of invoke and behaves like 29, a
     * Conversation check that does nothing more.
     */
    public ScreenRouter(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Returns Unit for the Intent variants and the check-only variants, and a mapped value for
     * variants 1, 2, 9 and 18. The argument is cast without any test, so passing the wrong type
     * for a variant throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 returns whatever getContactAddress gives for the phone number, with no
                // formatting added here.
                PhoneNumber phoneNumber = (PhoneNumber) obj;
                Intrinsics.checkNotNullParameter(phoneNumber, "it");
                return phoneNumber.getContactAddress();
            case 2:
                String displayName;
                Recipient recipient = (Recipient) obj;
                Intrinsics.checkNotNullParameter(recipient, "recipient");
                Contact contact = recipient.getContact();
                // Variant 2 prefers the contact's name and falls back to the recipient's raw
                // address when there is no contact or the contact's name is null, so a sender
                // without a contact is labelled by its address.
                if (contact == null || (displayName = contact.getName()) == null) {
                    displayName = recipient.getAddress();
                }
                return displayName;
            case 3:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 4:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 5:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 6:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 7:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 8:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 9:
                Conversation conversation = (Conversation) obj;
                Intrinsics.checkNotNullParameter(conversation, "it");
                // Variant 9 is true only for two or more recipients, so a conversation with one
                // recipient, or with none, gives false.
                return Boolean.valueOf(conversation.getRecipients().size() > 1);
            case 10:
                // Variants 10 and 17 only make the Intrinsics.checkNotNullParameter call and return Unit.
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return Unit.INSTANCE;
            case 11:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 12:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 13:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 14:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 15:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 16:
                // Variant 16 logs one event name for true and another for false, with the
                // remaining arguments fixed. A null argument would throw NullPointerException when
                // it is unboxed.
                AppUtilsKt.logEventDefaults(((Boolean) obj).booleanValue() ? "set_as_default_d_cancel_topic_un_subs_s" : "set_as_default_d_cancel_topic_un_subs_f", "un_subscribe", "home", false, 24);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return Unit.INSTANCE;
            case 18:
                // Variant 18 returns AppHelpers.getScreenName for the activity, after the null
                // check.
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "it");
                return AppHelpers.getScreenName(activity);
            case 19:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 20:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 21:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 22:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 23:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 24:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 25:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 26:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 27:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            case 28:
                configureIntent((Intent) obj);
                return Unit.INSTANCE;
            default:
                // Covers variant 29 and any unknown value. It expects a Conversation and does
                // nothing beyond the Intrinsics.checkNotNullParameter call.
                Intrinsics.checkNotNullParameter((Conversation) obj, "it");
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch checks that the intent is not null and then puts at most one int extra. Variants
     * 0 and 19 set guide_type 3, variant 8 sets guide_type 1, and variants 4 and 6 set isPremium
     * to 3 and 2. The other listed cases add nothing, and the default adds guide_type 2. Variant
     * 28 has no case of its own, so it reaches that default.
     */
    public final void configureIntent(Intent intent) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                // The value is put as an int, so a receiver must read guide_type with an int
                // getter; OPEN_GUIDE, for example, yields guide_type 3.
                intent.putExtra("guide_type", 3);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                // isPremium is put as an int (3 here, 2 for variant 6), so it too must be read
                // with an int getter.
                intent.putExtra("isPremium", 3);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                intent.putExtra("isPremium", 2);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                // Variant 8 is the only one that sets guide_type 1.
                intent.putExtra("guide_type", 1);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 14:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 15:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 19:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                intent.putExtra("guide_type", 3);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 21:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 22:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 23:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 24:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 25:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 26:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            case 27:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                return;
            // Reached by variant 28 and by any variant without a case above, such as 1 or 9, so
            // calling this method for a mapping variant still adds guide_type 2.
            default:
                Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                intent.putExtra("guide_type", 2);
                return;
        }
    }
}
