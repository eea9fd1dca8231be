/*
 * Collects the Service for a service-level injector and builds an AutoDeleteServiceInjector from
 * the shared ReceiverInjector. setService rejects null at once, and build needs setService to have
 * run first.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.app.Service;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class ServiceComponentBuilder {
    private final ReceiverInjector singletonCImpl;
    private Service service;

    public ServiceComponentBuilder(ReceiverInjector singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    public final ServiceComponentBuilder setService(Service service) {
        Objects.requireNonNull(service);
        this.service = service;
        return this;
    }

    public final AutoDeleteServiceInjector build() {
        // Throws IllegalStateException when setService was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new AutoDeleteServiceInjector(singletonCImpl);
    }
}
