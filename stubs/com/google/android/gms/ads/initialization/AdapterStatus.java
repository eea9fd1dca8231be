// Stand-in for Google Mobile Ads' AdapterStatus (com.google.android.gms.ads.initialization), not served here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
