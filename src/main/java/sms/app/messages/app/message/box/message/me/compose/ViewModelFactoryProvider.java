/*
 * Zero-argument function that returns the default ViewModelProvider factory of the
 * ComponentActivity captured at construction, reading it afresh on each call.
 */
package sms.app.messages.app.message.box.message.me.compose;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity hISPj7KHQ7) {
        super(0);
        this.owner = hISPj7KHQ7;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
