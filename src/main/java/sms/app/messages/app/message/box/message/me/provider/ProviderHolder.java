/*
 * Single shared instance that builds a Provider on request. getItem applies the static decorator
 * function to AdSizeProvider.QueryBuilders and returns the result. Because the decorator runs on
 * every call, each call may return a different Provider.
 */
package sms.app.messages.app.message.box.message.me.provider;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;

public final class ProviderHolder {
    public static final ProviderHolder withValue = new ProviderHolder();

    // Wraps the default provider each time one is requested.
    private static Function1<? super Provider, ? extends Provider> decorator = ModuleLambda.compressionConfigurer;

    public static Provider getItem() {
        return decorator.invoke(AdSizeProvider.QueryBuilders);
    }
}
