/*
 * Function0 that supplies the owner activity's default ViewModel creation extras on demand, so the
 * lookup happens when the function is invoked rather than when it is constructed. invoke routes
 * every kind, including values with no case of their own, to getCreationExtras, which in turn
 * reads getDefaultViewModelCreationExtras from the owner. Because of this, any int is accepted for
 * kind, and the result depends only on the owner's state at the moment of the call.
 */
package sms.app.messages.app.message.box.message.me.backuplisteners;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Activity whose defaults are read; it is held for as long as this supplier is referenced.
     */
    public final ComponentActivity owner;

    /**
     * Selects a switch arm in both methods; 0 to 10 have explicit cases and anything else falls to
     * default, with the same outcome either way.
     */
    public final int kind;

    public ViewModelExtrasSupplier(ComponentActivity owner, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Every kind resolves to the owner's default creation extras.
    public final CreationExtras getCreationExtras() {
        int currentKind = this.kind;
        ComponentActivity receiver = this.owner;
        switch (currentKind) {
            case 10:
                return receiver.getDefaultViewModelCreationExtras();
            case 9:
                return receiver.getDefaultViewModelCreationExtras();
            case 8:
                return receiver.getDefaultViewModelCreationExtras();
            case 7:
                return receiver.getDefaultViewModelCreationExtras();
            case 6:
                return receiver.getDefaultViewModelCreationExtras();
            case 5:
                return receiver.getDefaultViewModelCreationExtras();
            case 4:
                return receiver.getDefaultViewModelCreationExtras();
            case 3:
                return receiver.getDefaultViewModelCreationExtras();
            case 2:
                return receiver.getDefaultViewModelCreationExtras();
            case 1:
                return receiver.getDefaultViewModelCreationExtras();
            case 0:
                return receiver.getDefaultViewModelCreationExtras();
            default:
                return receiver.getDefaultViewModelCreationExtras();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        // Adding a new kind needs no new case here, since the default arm already delegates to
        // getCreationExtras.
        switch (this.kind) {
            case 10:
                return getCreationExtras();
            case 9:
                return getCreationExtras();
            case 8:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
