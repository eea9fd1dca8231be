/*
 * Acts as the second stage of the notification flow. It holds the helper and the bitmap captured
 * by BitmapLoadCoroutine and, when run, shows the notification with that bitmap. create passes
 * both fields on to a new instance, and invoke runs the body at once with Unit, without
 * suspending.
 */
package sms.app.messages.app.message.box.message.me.notification2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteNotificationHelper helper;
    public final Bitmap bitmap;

    public BitmapSaveCoroutine(RemoteNotificationHelper remoteNotificationHelper, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.helper = remoteNotificationHelper;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapSaveCoroutine(this.helper, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No check is made here on the bitmap before it is passed on.
        this.helper.showNotification(this.bitmap);
        return Unit.INSTANCE;
    }
}
