// Stand-in for koin-android 3.0.2's ViewModelOwner (io.insert-koin:koin-android), not in the offline repository.
package org.koin.androidx.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ViewModelOwner {
    private final ViewModelStore store;
    private final SavedStateRegistryOwner stateRegistry;

    public ViewModelOwner(ViewModelStore store, SavedStateRegistryOwner stateRegistry) {
        this.store = store;
        this.stateRegistry = stateRegistry;
    }

    public final ViewModelStore getStore() {
        return store;
    }

    public final SavedStateRegistryOwner getStateRegistry() {
        return stateRegistry;
    }
}
