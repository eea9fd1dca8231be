/*
 * Supplies the view-model store of a ComponentActivity as a deferred Function0, with the kind id
 * choosing the form of the result. Kind 0 wraps the store and the activity together in a Koin
 * ViewModelOwner, the type FeedbackViewModelFactory casts its store factory's result to. Every
 * other kind returns the bare ViewModelStore through resolveStore, including ids above 11 and
 * negative ids.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int switchId;
    public final ComponentActivity storeOwner;

    public ViewModelStoreLambda(ComponentActivity owner, int id) {
        super(0);
        this.switchId = id;
        this.storeOwner = owner;
    }

    /**
     * Every case returns the same activity store, so the id makes no difference here. The store is
     * read when the method is called, not at construction.
     */
    public final ViewModelStore resolveStore() {
        switch (this.switchId) {
            case 1:
                return this.storeOwner.getViewModelStore();
            case 2:
                return this.storeOwner.getViewModelStore();
            case 3:
                return this.storeOwner.getViewModelStore();
            case 4:
                return this.storeOwner.getViewModelStore();
            case 5:
                return this.storeOwner.getViewModelStore();
            case 6:
                return this.storeOwner.getViewModelStore();
            case 7:
                return this.storeOwner.getViewModelStore();
            case 8:
                return this.storeOwner.getViewModelStore();
            case 9:
                return this.storeOwner.getViewModelStore();
            case 10:
                return this.storeOwner.getViewModelStore();
            case 11:
            default:
                return this.storeOwner.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                final ComponentActivity owner = this.storeOwner;
                // These intrinsics fail with a message naming storeOwner or the store expression
                // when a null appears.
                Intrinsics.checkNotNullParameter(owner, "storeOwner");

                final ViewModelStore viewModelStore = owner.getViewModelStore();

                Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");

                // The activity is passed alongside the store as the owner's state registry, which
                // FeedbackViewModelFactory reads through getStateRegistry.
                return new ViewModelOwner(viewModelStore, owner);
            }
            // From kind 1 upward the result is a plain ViewModelStore, not a ViewModelOwner, so
            // these kinds cannot serve as FeedbackViewModelFactory's store factory without a
            // ClassCastException.
            case 1: {
                return this.resolveStore();
            }
            case 2: {
                return this.resolveStore();
            }
            case 3: {
                return this.resolveStore();
            }
            case 4: {
                return this.resolveStore();
            }
            case 5: {
                return this.resolveStore();
            }
            case 6: {
                return this.resolveStore();
            }
            case 7: {
                return this.resolveStore();
            }
            case 8: {
                return this.resolveStore();
            }
            case 9: {
                return this.resolveStore();
            }
            case 10: {
                return this.resolveStore();
            }
            case 11: {
                return this.resolveStore();
            }
            default: {
                return this.resolveStore();
            }
        }
    }
}
