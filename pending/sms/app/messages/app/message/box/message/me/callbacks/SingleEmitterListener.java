/*
 * Connects a Play services Task to a single-value emitter. A success value goes to the emitter's
 * observer at most once, while a failure is passed on through signalError. Both callbacks end by
 * calling release on the emitter.
 */
package sms.app.messages.app.message.box.message.me.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import sms.app.messages.app.message.box.message.me.stream.Emitter;
import sms.app.messages.app.message.box.message.me.stream.ResultObserver;
import sms.app.messages.app.message.box.message.me.disposables.Disposable;
import sms.app.messages.app.message.box.message.me.disposal.DisposableState;
import sms.app.messages.app.message.box.message.me.single.DefaultEmitter;

public final class SingleEmitterListener implements OnSuccessListener, OnFailureListener {
    public final Emitter emitter;

    public SingleEmitterListener(DefaultEmitter observer) {
        this.emitter = observer;
    }

    @Override
    public final void onFailure(Exception error) {
        DefaultEmitter emitterImpl = (DefaultEmitter) this.emitter;
        emitterImpl.signalError(error);
        emitterImpl.release();
    }

    @Override
    public final void onSuccess(Object obj) {
        DefaultEmitter emitterImpl = (DefaultEmitter) this.emitter;
        // Checking first and then calling getAndSet lets only the first terminal call reach the
        // observer. If the emitter is already disposed, the value is dropped.
        Object current = emitterImpl.get();
        DisposableState disposed = DisposableState.DISPOSED;
        if (current != disposed) {
            Disposable previous = (Disposable) emitterImpl.getAndSet(disposed);
            if (previous != disposed) {
                ResultObserver observer = emitterImpl.observer;
                try {
                    // A null result is turned into an error, because RxJava 2 observers do not
                    // accept null values.
                    if (obj == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.onSuccess(obj);
                    }
                } finally {
                    // This disposal sits in finally, so the replaced disposable is cleaned up even
                    // if the observer throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
        emitterImpl.release();
    }
}
