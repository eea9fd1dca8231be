/*
 * Logs a "send" event for a successful SMS send, running as a suspend lambda with no suspension
 * point. The event name is built from the prefix and "_send_sms_s". The value joins the holder's
 * prefix, "s_", the network country code ("no_c" when it is empty) and the message type. create
 * copies the captured values into a new instance for each continuation, and invoke runs it at once
 * with Unit.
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
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendSmsLogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String prefix;
    public final Context context;
    public final AdHolder config;
    public final String messageType;

    public SendSmsLogAction(String prefix, AdHolder config, Context context, String messageType, Continuation continuation2) {
        super(2, continuation2);
        this.prefix = prefix;
        this.config = config;
        this.context = context;
        this.messageType = messageType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SendSmsLogAction(this.prefix, this.config, this.context, this.messageType, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendSmsLogAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        String sb2 = StringUtils.concat(new StringBuilder(), this.prefix, "_send_sms_s");
        Object obj2 = this.config.prefix;
        String networkCountryIso2 = AppUtilsKt.getNetworkCountryIso2(this.context);
        String str = "no_c";
        // The nested conditional is true only for a non-empty code, so "no_c" is kept when the
        // code is empty.
        if ((networkCountryIso2.length() == 0 ? 1 : 0) == 0) {
            str = networkCountryIso2;
        }
        // Example: holder prefix "qr_", country "de" and message type "y" give the value
        // "qr_s_de_y".
        AppUtilsKt.logEventDefaults(sb2, "send", obj2 + "s_" + str + "_" + this.messageType, false, 24);
        return Unit.INSTANCE;
    }
}
