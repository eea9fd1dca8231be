/*
 * Creates a new ActivityRetainedComponent on each call, and hands every one the same
 * ReceiverInjector that was passed to the constructor.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

public final class ActivityRetainedFactory {
    final private ReceiverInjector singletonInjector;

    public ActivityRetainedFactory(ReceiverInjector receiverInjector) {
        this.singletonInjector = receiverInjector;
    }

    public final ActivityRetainedComponent newActivityRetainedComponent() {
        return new ActivityRetainedComponent(this.singletonInjector);
    }
}
