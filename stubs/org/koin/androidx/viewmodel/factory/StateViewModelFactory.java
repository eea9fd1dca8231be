// Stand-in for koin-android 3.0.2's StateViewModelFactory (io.insert-koin:koin-android), not in the offline repository.
package org.koin.androidx.viewmodel.factory;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Like DefaultViewModelFactory, with the SavedStateHandle put first among the definition's parameters. */
public final class StateViewModelFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {
    private final Scope scope;
    private final ViewModelParameter<T> parameters;

    public StateViewModelFactory(Scope scope, ViewModelParameter<T> parameters) {
        // A null registry owner goes straight to the superclass in this stub, unlike koin, which
        // first fails with an error naming the missing state registry owner.
        super(parameters.getRegistryOwner(), parameters.getInitialState());
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    protected <V extends ViewModel> V create(String key, Class<V> modelClass, SavedStateHandle handle) {
        return scope.get(parameters.getClazz(), parameters.getQualifier(), () -> {
            List<Object> values = new ArrayList<>();
            values.add(handle);
            if (parameters.getParameters() != null) {
                values.addAll(parameters.getParameters().invoke().getValues());
            }
            return new DefinitionParameters(values);
        });
    }
}
