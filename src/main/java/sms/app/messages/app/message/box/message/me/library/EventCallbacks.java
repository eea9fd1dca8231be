/*
 * Packs six stateless Function3 callbacks into one class, chosen by variant, and each expects
 * different argument types. Variants 0 and 4 take three strings: 0 only null-checks them, while 4
 * logs through AppUtilsKt.logEventDefaults. Variants 1 and 2 take an ImageView, a String and a
 * number, and only check the first two. Variant 3 returns null without reading its arguments.
 * Variant 5 takes two numbers and a Message. invoke casts by variant, so wrong argument types
 * throw ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.library;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;

public final class EventCallbacks extends Lambda implements Function3 {
    public static final EventCallbacks noOpEvent = new EventCallbacks(0);
    public static final EventCallbacks noOpImageEvent = new EventCallbacks(1);
    public static final EventCallbacks noOpImageCallback = new EventCallbacks(2);
    public static final EventCallbacks nullResult = new EventCallbacks(3);
    public static final EventCallbacks logEventWithValue = new EventCallbacks(4);
    public static final EventCallbacks noOpMessageEvent = new EventCallbacks(5);
    // Selects which of the callbacks above this instance is.
    public final int variant;

    public EventCallbacks(int variant) {
        super(3);
        this.variant = variant;
    }

    /**
     * Only variants 0 and 4 reach this method, and any variant other than 0 logs.
     */
    public final void logEvent(String str, String str2, String str3) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(str3, "<anonymous parameter 2>");
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "eventName");
                Intrinsics.checkNotNullParameter(str2, "parameterName");
                Intrinsics.checkNotNullParameter(str3, "paramValue");
                AppUtilsKt.logEventDefaults(str, str2, str3, false, 24);
                break;
        }
    }

    /**
     * The int argument is ignored in both branches.
     */
    public final void onImageEvent(ImageView imageView, String str, int i) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
                break;
            default:
                Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        switch (this.variant) {
            case 0:
                logEvent((String) obj, (String) obj1, (String) obj2);
                return Unit.INSTANCE;
            case 1:
                onImageEvent((ImageView) obj, (String) obj1, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                onImageEvent((ImageView) obj, (String) obj1, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                // This returns null rather than Unit.INSTANCE, and the arguments are never cast or
                // checked.
                return null;
            case 4:
                logEvent((String) obj, (String) obj1, (String) obj2);
                return Unit.INSTANCE;
            // This branch covers variant 5 and any other unlisted value. The first two arguments
            // are cast to Number and discarded, so a non-number still throws.
            default:
                ((Number) obj).longValue();
                ((Number) obj1).intValue();
                Intrinsics.checkNotNullParameter((Message) obj2, "<anonymous parameter 2>");
                return Unit.INSTANCE;
        }
    }
}
