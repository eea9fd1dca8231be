/*
 * Adapts a Play services task-completion callback: onComplete hands the finished task, with the
 * stored delegate cast to a Kotlin Function0, to FirebaseManager's config-fetched handler.
 */
package sms.app.messages.app.message.box.message.inputsupport;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;

public final class MultiTypeDispatcher implements
        OnCompleteListener {
    public final Object delegate;
    public final int kind;

    public MultiTypeDispatcher(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onComplete(Task task) {
        // Only the default branch passes the task on.
        switch (kind) {
            default:
                // Casting fails with ClassCastException unless delegate was constructed as a
                // Function0.
                FirebaseManager.Companion.onFirebaseConfigFetched((Function0) delegate, task);
        }
    }
}
