// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.rewarded), not served here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
