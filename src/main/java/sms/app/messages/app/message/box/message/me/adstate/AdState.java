/*
 * Process-wide static ad flags, a pending list and the event tracker, read and written directly by
 * the ad callbacks.
 */
package sms.app.messages.app.message.box.message.me.adstate;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

public abstract class AdState {

    public static boolean adLoading;

    public static boolean enabled = true;

    public static ArrayList pendingActs = new ArrayList();

    /**
     * Set false when an interstitial shows, and true again after it is dismissed or fails to show.
     */
    public static boolean canShowAd = true;

    public static Function4 adEventTracker = AdEventTracker.INSTANCE;
}
