package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponent;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.activity.ComponentMarker;
import sms.app.messages.app.message.box.message.me.entry.ViewModelEntryPoint;

/** One activity's component: injects the activity's fields from the app component. */
public final class ActivityInjector implements GeneratedComponent, ComponentMarker, ViewModelEntryPoint {
    private final ReceiverInjector singletonInjector;
    private final ActivityRetainedComponent activityRetainedComponent;
    private final Activity activity;

    public ActivityInjector(ReceiverInjector singletonInjector, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonInjector = singletonInjector;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    public void injectActivity(MessageBaseActivity activity) {
        // rxPref (RxPreference) is still to be provided here once RxPreference exists.
    }
}
