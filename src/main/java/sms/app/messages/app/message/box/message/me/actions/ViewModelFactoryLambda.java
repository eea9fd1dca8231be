/*
 * Zero-argument function that returns the captured activity's default ViewModel provider factory
 * each time it is invoked, so the lookup waits until a caller asks for it.
 */
package sms.app.messages.app.message.box.message.me.actions;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryLambda(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
