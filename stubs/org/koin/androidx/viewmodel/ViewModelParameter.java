// Stand-in for koin-android 3.0.2's ViewModelParameter (io.insert-koin:koin-android), not in the offline repository.
package org.koin.androidx.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelParameter<T> {
    private final KClass<T> clazz;
    private final Qualifier qualifier;
    private final Function0<DefinitionParameters> parameters;
    private final Bundle initialState;
    private final ViewModelStore viewModelStore;
    private final SavedStateRegistryOwner registryOwner;

    public ViewModelParameter(KClass<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters,
                              Bundle initialState, ViewModelStore viewModelStore, SavedStateRegistryOwner registryOwner) {
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.initialState = initialState;
        this.viewModelStore = viewModelStore;
        this.registryOwner = registryOwner;
    }

    public final KClass<T> getClazz() { return clazz; }
    public final Qualifier getQualifier() { return qualifier; }
    public final Function0<DefinitionParameters> getParameters() { return parameters; }
    public final Bundle getInitialState() { return initialState; }
    public final ViewModelStore getViewModelStore() { return viewModelStore; }
    public final SavedStateRegistryOwner getRegistryOwner() { return registryOwner; }
}
