/*
 * Returns the owning activity's default ViewModel provider factory each time it is invoked, doing
 * the same as ActivityViewModelFactory and reading the owner's factory at each call.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ComponentViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity $owner;

    public ComponentViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
