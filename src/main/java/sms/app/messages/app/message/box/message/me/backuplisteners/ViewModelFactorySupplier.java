/*
 * Function0 that returns the owner activity's default ViewModelProvider.Factory each time it is
 * invoked, so the lookup is deferred until a ViewModel is actually requested.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;

    public ViewModelFactorySupplier(ComponentActivity owner) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
