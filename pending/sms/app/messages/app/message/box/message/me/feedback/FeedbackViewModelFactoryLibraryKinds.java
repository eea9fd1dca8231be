// The request kind of FeedbackViewModelFactory (ids other than 0): a copy of a library's request-execution
// lambda, not the app's; kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.config.SettingsImpl;
import sms.app.messages.app.message.box.message.me.execution.ParameterSource;
import sms.app.messages.app.message.box.message.me.execution.Parameters;
import sms.app.messages.app.message.box.message.me.execution.RequestExecutor;
import sms.app.messages.app.message.box.message.me.params.ParameterHolder;
import sms.app.messages.app.message.box.message.me.params.RequestKey;
import sms.app.messages.app.message.box.message.me.request.RequestOptions;
import sms.app.messages.app.message.box.message.me.request.RequestOwner;
import sms.app.messages.app.message.box.message.me.settings.Settings;

/**
 * Zero-argument Function0 that runs one request when invoked; the five captured Objects are cast
 * on use, so owner must be a RequestOwner, qualifier a RequestKey, extrasFactory RequestOptions,
 * storeFactory a ParameterSource and parametersFactory a SettingsImpl.
 */
public final class FeedbackViewModelFactoryLibraryKinds extends Lambda implements Function0 {
    public final Object owner;
    public final Object qualifier;
    public final Object extrasFactory;
    public final Object storeFactory;
    public final Object parametersFactory;
    /**
     * invoke has only a default branch, so every switchId value takes the same path.
     */
    public final int switchId;

    public FeedbackViewModelFactoryLibraryKinds(Object owner, Object qualifier, Object extrasFactory, Object storeFactory, Object parametersFactory, int i) {
        super(0);
        this.switchId = i;
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasFactory = extrasFactory;
        this.storeFactory = storeFactory;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                // The executor comes from the captured owner through RequestOwner's static
                // accessor and is fetched on each invoke.
                RequestExecutor executor = RequestOwner.getExecutor((RequestOwner) this.owner);
                RequestKey key = (RequestKey) this.qualifier;
                RequestOptions options = (RequestOptions) this.extrasFactory;

                // A null holder leaves parameters null, and that null is passed on into the first
                // copy of the options.
                ParameterHolder holder = ((ParameterSource) this.storeFactory).getHolder();
                Parameters parameters = holder != null ? holder.getParameters() : null;

                // Dereferences options so that a null options object fails here with
                // NullPointerException, before either copy is made.
                options.getClass();
                // Options carrying the holder's parameters, then the configured setting
                return executor.execute(key,
                        RequestOptions.copy(RequestOptions.copy(options, null, false, null, parameters, 31),
                                null, ((SettingsImpl) (Settings) this.parametersFactory).getSetting(), null, null, 59));
            }
        }
    }
}
