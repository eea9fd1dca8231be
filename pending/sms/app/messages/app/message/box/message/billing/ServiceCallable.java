/*
 * Wraps one service request as a Callable so it can be submitted to an executor. The constructor
 * captures the API version, package name, product type and extra bundle. call forwards them in
 * that order to requestWithExtras and returns whatever it yields.
 */
package sms.app.messages.app.message.box.message.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final int apiVersion;
    public final BillingService service;
    public final String packageName;
    public final String productType;
    public final Bundle extraParams;

    public ServiceCallable(
        BillingService service,
        int apiVersion,
        String packageName,
        String productType,
        ServiceListener listener,
        Bundle extraParams
    ) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.packageName = packageName;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws RemoteException {
        // A RemoteException thrown by the service propagates out of call to whoever runs the task.
        return service.requestWithExtras(apiVersion, packageName, productType, extraParams);
    }
}
