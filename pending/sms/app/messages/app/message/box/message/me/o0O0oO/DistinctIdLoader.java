/*
 * Opens the named SharedPreferences on each call() and returns it. When a listener was given, any
 * stored "people_distinct_id" is first passed with the target's client to
 * PeopleIdentifier.identify.
 */
package sms.app.messages.app.message.box.message.me.o0O0oo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class DistinctIdLoader implements Callable {
    private final Context mContext;
    private final DistinctIdListener mListener;
    private final String mPrefsName;

    public DistinctIdLoader(Context context, String prefsName, DistinctIdTarget distinctIdTarget) {
        this.mContext = context;
        this.mPrefsName = prefsName;
        this.mListener = distinctIdTarget;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.mContext.getSharedPreferences(this.mPrefsName, 0);
        DistinctIdListener distinctIdListener = this.mListener;
        if (distinctIdListener != null) {
            // The field is only ever set from the constructor's DistinctIdTarget argument, so this
            // cast holds.
            DistinctIdTarget distinctIdTarget = (DistinctIdTarget) distinctIdListener;
            String string = sharedPreferences.getString("people_distinct_id", null);
            // A missing key yields the null default, so nothing is identified.
            if (string != null) {
                PeopleIdentifier.identify(distinctIdTarget.client, string);
            }
        }
        return sharedPreferences;
    }
}
