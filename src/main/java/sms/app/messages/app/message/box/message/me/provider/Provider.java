/*
 * Interface whose only member is a constant pointing at the shared ProviderHolder.
 */
package sms.app.messages.app.message.box.message.me.provider;

public interface Provider {

    ProviderHolder HOLDER = ProviderHolder.withValue;
}
