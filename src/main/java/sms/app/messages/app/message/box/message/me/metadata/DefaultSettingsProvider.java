/*
 * Stateless zero-argument function singleton that returns the shared empty list on every call;
 * super(0) declares that arity.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

public final class DefaultSettingsProvider extends Lambda implements Function0 {

    public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();


    public DefaultSettingsProvider() {

        super(0);
    }


    @Override
    public final Object invoke() {

        return EmptyList.INSTANCE;
    }

}
