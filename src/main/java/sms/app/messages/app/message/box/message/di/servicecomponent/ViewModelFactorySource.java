/*
 * Holds the app-level and activity-retained components so that withValue can wrap any factory.
 * Each wrapped create call looks up the requested class's fully qualified name in a provider map
 * and falls back to the delegate when the map has no entry.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wraps an activity's default view model factory: view models the component knows (by class name)
 * come from a new ViewModelComponent, all others from the wrapped factory.
 */
public final class ViewModelFactorySource {
    private final ReceiverInjector singletonInjector;
    private final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelFactorySource(ReceiverInjector singletonInjector, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonInjector = singletonInjector;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public ViewModelProvider.Factory withValue(final ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The component and its map are rebuilt on every create call, so two view models
                // created here share no state scoped to that component.
                Map<String, Provider<Object>> providers =
                        new ViewModelComponent(singletonInjector, activityRetainedComponent).viewModelProviders();
                Provider<Object> provider = providers.get(modelClass.getName());
                // The cast is unchecked, so it relies on each map entry producing an instance of
                // the class it is keyed by.
                return provider != null ? (T) provider.get() : delegate.create(modelClass);
            }
        };
    }
}
