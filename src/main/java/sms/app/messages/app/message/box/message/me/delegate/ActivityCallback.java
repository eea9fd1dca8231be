package sms.app.messages.app.message.box.message.me.delegate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import sms.app.messages.app.message.box.message.me.activity.InjectedActivity;

/**
 * Injects the activity once its context is available (before onCreate's body). id names the base
 * class that registered it; injectMembers() is overridden down the chain, so the most derived
 * injection runs.
 */
public final class ActivityCallback implements OnContextAvailableListener {
    private final InjectedActivity activity;
    private final int id;

    public ActivityCallback(InjectedActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
