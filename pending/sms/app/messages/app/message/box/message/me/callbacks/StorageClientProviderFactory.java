/*
 * Each call to get returns a new StorageClientWrapper around the StorageClient that the lazy
 * provider supplies.
 */
package sms.app.messages.app.message.box.message.me.callbacks;

import sms.app.messages.app.message.box.message.me.inject.Provider;
import sms.app.messages.app.message.box.message.me.provider.LazyProvider;

public final class StorageClientProviderFactory implements Provider {
    private final LazyProvider storageClientProvider;

    public StorageClientProviderFactory(LazyProvider storageProvider) {
        this.storageClientProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // A provider value that is not a StorageClient throws ClassCastException here.
        StorageClient storageClient = (StorageClient) this.storageClientProvider.get();
        return new StorageClientWrapper(storageClient);
    }
}
