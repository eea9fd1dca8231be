/*
 * Produces a value on demand through Provider.get(), choosing one of three constructions by the
 * kind tag and the two untyped arguments in first and second. The casts in get() throw
 * ClassCastException if the kind and the argument types don't match.
 */
package sms.app.messages.app.message.box.message.me.base;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.service.MessageSource;
import sms.app.messages.app.message.box.message.me.service.ServiceHost;
import sms.app.messages.app.message.box.message.me.service.ChainedAction;
import sms.app.messages.app.message.box.message.me.binding.ContextBinding;
import com.google.firebase.inject.Provider;

public final class ProviderSupplier implements Provider {
    // Selects which value get() produces from the two stored arguments.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets up the default branch: the string goes to first and the context to second, the reverse
     * of parameter order, as get() expects.
     */
    public ProviderSupplier(Context context, String str) {
        kind = 2;
        first = str;
        second = context;
    }

    public ProviderSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return FirebaseComponentContainer.create(
                        (FirebaseComponentContainer) first, (Context) second);
            case 1:
                MessageSource source = (MessageSource) first;
                ServiceHost host = (ServiceHost) second;
                // Fails with NullPointerException when first is null, before anything is
                // dispatched.
                source.getClass();
                return host.getDispatcher().dispatch(new ChainedAction(host, source));
            default:
                Context context = (Context) second;
                String str = (String) first;
                return new ContextBinding(context, str);
        }
    }
}
