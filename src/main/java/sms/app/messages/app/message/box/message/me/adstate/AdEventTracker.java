/*
 * Adapts a four-argument event call (event name, a second name, the activity, optional error text)
 * to the shared five-argument logger in AdModelRegistry, passing null as its fourth argument. The
 * screen label it sends comes from the activity's class name. The single INSTANCE is what AdState
 * exposes as its tracker.
 */
package sms.app.messages.app.message.box.message.me.adstate;

import android.app.Activity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import sms.app.messages.app.message.box.message.me.adconfig.AdModelRegistry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class AdEventTracker extends Lambda implements Function4 {

    public static final AdEventTracker INSTANCE = new AdEventTracker();

    public AdEventTracker() {
        // Arity 4 tells the Kotlin Lambda base how many arguments invoke accepts.
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String eName = (String) obj;
        String pName = (String) obj2;
        Activity act = (Activity) obj3;
        // errorData is never null-checked, so callers may pass null when there is no error, and it
        // is forwarded as is.
        String errorData = (String) obj4;
        Intrinsics.checkNotNullParameter(eName, "eName");
        Intrinsics.checkNotNullParameter(pName, "pName");
        Intrinsics.checkNotNullParameter(act, "act");
        String className = act.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(Locale.ROOT, "ROOT");
        // Locale.ROOT keeps the lowercasing the same on every device language; for example, a
        // class named com.x.MainActivity becomes com.x.mainactivity, and the label logged is
        // mainactivity.
        String actName = className.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(actName, "this as java.lang.String).toLowerCase(locale)");
        // Logs the simple class name (the part after the last '.').
        AdModelRegistry.fiveArgAction.invoke(eName, pName, StringUtils.substringAfterLast('.', actName, actName), null, errorData);
        return Unit.INSTANCE;
    }
}
