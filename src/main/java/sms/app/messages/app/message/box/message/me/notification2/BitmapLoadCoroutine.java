/*
 * Acts as a two-argument suspend lambda that first loads the message image through the shared
 * helper and then launches BitmapSaveCoroutine to show the notification with it. Its body never
 * suspends, so the image load blocks whichever dispatcher runs this coroutine. create copies the
 * helper into a fresh instance for each run, and invoke chains create with invokeSuspend.
 */
package sms.app.messages.app.message.box.message.me.notification2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.dispatcher.IoDispatcher;

public final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteNotificationHelper helper;

    public BitmapLoadCoroutine(RemoteNotificationHelper remoteNotificationHelper, Continuation continuation) {
        super(2, continuation);
        this.helper = remoteNotificationHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the helper is carried over.
        return new BitmapLoadCoroutine(this.helper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not otherwise used.
        return ((BitmapLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RemoteNotificationHelper remoteNotificationHelper = this.helper;
        // Load the message image, then show the notification in a new coroutine
        Bitmap bitmap = remoteNotificationHelper.loadMessageImage();
        // The second stage runs in a scope created here over IoDispatcher, not in this coroutine's
        // scope, and receives the bitmap exactly as loadMessageImage returned it.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(IoDispatcher.INSTANCE), null, new BitmapSaveCoroutine(remoteNotificationHelper, bitmap, null), 3);
        return Unit.INSTANCE;
    }
}
