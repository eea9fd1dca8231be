/*
 * Coroutine body that parses an XML resource of remote-config defaults and hands the resulting map
 * to FirebaseBootstrap. There, getConfigString uses the map when a remote value is empty. The body
 * finishes in one pass without suspending and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.firebase;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

public final class RemoteConfigDefaultsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public final int xmlResId;

    public RemoteConfigDefaultsLoader(Context context, int i, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.xmlResId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation, keeping the same context and
        // resource id.
        return new RemoteConfigDefaultsLoader(this.appContext, this.xmlResId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Entry point for the coroutine machinery: it creates that fresh instance and runs its
        // body straight away.
        return ((RemoteConfigDefaultsLoader) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This marker is never returned, because the body has no suspension point.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        FirebaseManager.getInstance();
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // Parse the XML defaults and keep them as fallback for empty remote config values
        FirebaseBootstrap.setDefaultMap(new java.util.HashMap<>(DefaultsXmlParser.getDefaultsFromXml(context, this.xmlResId)));
        return Unit.INSTANCE;
    }
}
