package sms.app.messages.app.message.box.message.me.o0OO00o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Unit;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

/**
 * Minified name: Oooo0oO is kotlinx.coroutines' launch$default(scope, context, block, mask).
 */
public final class R7N8DF4OVS {
    private R7N8DF4OVS() {}

    public static Job Oooo0oO(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int flags) {
        return CoroutineLauncher.launch(scope, context, block, flags);
    }
}
