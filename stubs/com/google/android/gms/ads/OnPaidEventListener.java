// Stand-in for Google Mobile Ads' OnPaidEventListener (com.google.android.gms.ads), not served here.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
