// Stand-in for koin-android 3.0.2's DefaultViewModelFactory (io.insert-koin:koin-android), not in the offline repository.
package org.koin.androidx.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.scope.Scope;

public final class DefaultViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Scope scope;
    private final ViewModelParameter<T> parameters;

    public DefaultViewModelFactory(Scope scope, ViewModelParameter<T> parameters) {
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public <V extends ViewModel> V create(Class<V> modelClass) {
        return scope.get(parameters.getClazz(), parameters.getQualifier(), parameters.getParameters());
    }
}
