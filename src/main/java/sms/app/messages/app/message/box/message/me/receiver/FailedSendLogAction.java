/*
 * Builds and logs a "send" event for a failed SMS send attempt, running as a suspend lambda with
 * no suspension point. The event name joins the prefix, "_f_" and the attempt number. The event
 * value joins the holder's prefix, the attempt, the device signal strength level, the network
 * country code and the source, separated by underscores. create copies every captured value into a
 * new instance per continuation, and invoke runs that instance at once with Unit.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.jvmsupport.AdHolder;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FailedSendLogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String prefix;
    public final Context context;
    public final int attempt;
    public final AdHolder state;
    public final String source;

    public FailedSendLogAction(String prefix, int attempt, AdHolder state, Context context, String source, Continuation completion) {
        super(2, completion);
        this.prefix = prefix;
        this.attempt = attempt;
        this.state = state;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FailedSendLogAction(this.prefix, this.attempt, this.state, this.context, this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailedSendLogAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append("_f_");
        sb.append(this.attempt);
        // Example: prefix "compose" with attempt 2 gives the name "compose_f_2".
        String sb2 = sb.toString();
        Object obj2 = this.state.prefix;
        Context context = this.context;
        int signalStrengthLevel = AppUtilsKt.getSignalStrengthLevel(context);
        String networkCountryIso2 = AppUtilsKt.getNetworkCountryIso2(context);
        // An empty country code is replaced with "no_c", so that field of the value is never
        // blank.
        String str = "no_c";
        if (networkCountryIso2.length() != 0) {
            str = networkCountryIso2;
        }
        // Example: holder prefix "c_", attempt 2, signal level 3, country "us" and source "x" give
        // "c_f_2_3_us_x".
        StringBuilder b2 = new StringBuilder().append(obj2).append("f_").append(attempt).append('_').append(signalStrengthLevel).append('_').append(str).append('_').append(source);

        AppUtilsKt.logEventDefaults(sb2, "send", b2.toString(), false, 24);
        return Unit.INSTANCE;
    }
}
