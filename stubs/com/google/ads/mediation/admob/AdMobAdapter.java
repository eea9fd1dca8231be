// Stand-in for Google Mobile Ads' AdMobAdapter (com.google.ads.mediation.admob), not served here:
// only its class is used, as the key of network extras (collapsible banners).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
