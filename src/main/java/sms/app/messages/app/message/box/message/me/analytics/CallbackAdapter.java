/*
 * Routes results from Google Play services tasks and from an Activity Result callback into one
 * Kotlin Function1, with the integer type choosing how each result is turned into the callback's
 * argument. Every path invokes the callback exactly once. onComplete passes, for type 0, the
 * task's String result or a placeholder string, and for any other type a Boolean of the task's
 * success. onFailure passes FALSE except for types 4 and 6. onSuccess hands the value over
 * unchanged whatever the type, and onActivityResult ignores the type.
 */
package sms.app.messages.app.message.box.message.me.analytics;

import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultCallback;

public final class CallbackAdapter<T> implements OnCompleteListener<T>, ActivityResultCallback<Object>, OnSuccessListener<T>, OnFailureListener {
    // Selects which of the wrapped callbacks' behaviours this adapter performs
    public final int type;
    /**
     * Invoked on every path with no null check, so it must be non-null.
     */
    public final Function1 callback;

    public CallbackAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Throws ClassCastException if the result is not an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        Function1 callback = this.callback;
        callback.invoke(result);
    }

    @Override
    public void onComplete(Task<T> task) {
        String str;
        int i = this.type;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // This cast needs a Task whose result is a String when type is 0.
                    str = (String) task.getResult();
                    Log.w("FIREBASE_TOKEN ", "retrieve token successful");
                } else {
                    Log.w("FIREBASE_TOKEN ", "token should not be null...");
                    // The callback still receives a non-null String on failure, so callers must
                    // compare against this text to spot a missing token.
                    str = "token is empty";
                }
                callback.invoke(str);
                return;
            case 1:
                callback.invoke(task.isSuccessful() ? Boolean.TRUE : Boolean.FALSE);
                return;
            default:
                callback.invoke(task.isSuccessful() ? Boolean.TRUE : Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int i = this.type;
        Function1 callback = this.callback;
        switch (i) {
            case 2:
                callback.invoke(Boolean.FALSE);
                return;
            default:
                callback.invoke(Boolean.FALSE);
                return;
            // Type 4 reports TRUE on failure, unlike types 2 and 8 and the default, after logging
            // the exception message.
            case 4:
                Log.e("MessageAppLog", "checkMlKitModuleAvailability: " + exc.getMessage());
                callback.invoke(Boolean.TRUE);
                return;
            // Type 6 falls back to the string "en" on failure rather than a Boolean.
            case 6:
                callback.invoke("en");
                return;
            case 8:
                callback.invoke(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onSuccess(T obj) {
        int i = this.type;
        Function1 callback = this.callback;
        switch (i) {
            case 1:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 5:
                callback.invoke(obj);
                return;
        }
    }
}
