package sms.app.messages.app.message.box.message.me.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Wraps a provider so that it creates its value once and hands out that same value afterwards. */
public final class CachedProvider {

    private CachedProvider() {
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
