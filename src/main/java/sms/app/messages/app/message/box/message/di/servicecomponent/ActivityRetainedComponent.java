/*
 * Holds the app-wide ReceiverInjector and gives each activity a new ActivityInjector. That
 * injector receives the app component, this retained component and the activity, so it can reach
 * both parent scopes.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponent;

/** Scope between the app component and one activity's component. */
public final class ActivityRetainedComponent implements GeneratedComponent {
    private final ReceiverInjector singletonInjector;

    public ActivityRetainedComponent(ReceiverInjector singletonInjector) {
        this.singletonInjector = singletonInjector;
    }

    public ActivityInjector newActivityComponent(Activity activity) {
        return new ActivityInjector(singletonInjector, this, activity);
    }
}
