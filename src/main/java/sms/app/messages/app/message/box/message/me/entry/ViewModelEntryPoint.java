package sms.app.messages.app.message.box.message.me.entry;

/**
 * Entry point of an activity's component for the view model factory. The component is cast to
 * ActivityInjector before getViewModelComponent() is called on it.
 */
public interface ViewModelEntryPoint {
}
