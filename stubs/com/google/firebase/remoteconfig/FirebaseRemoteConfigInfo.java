// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (com.google.firebase:firebase-config), served only
// by Google's Maven repository, not here.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    /** One of FirebaseRemoteConfig.LAST_FETCH_STATUS_*. */
    int getLastFetchStatus();

    FirebaseRemoteConfigSettings getConfigSettings();
}
