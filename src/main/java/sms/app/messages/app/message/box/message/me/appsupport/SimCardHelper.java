/*
 * Asks SubscriptionManager for the active subscriptions and wraps each SubscriptionInfo in
 * SubscriptionInfoCompat. The ready list filters that same result by each subscription's SIM state
 * through TelephonyManager, so both lists share the same null and permission handling. The
 * remaining methods are aliases that delegate without change.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat;

/**
 * The device's SIM subscriptions, read from {@link SubscriptionManager}. Callers reach the same
 * lists under several names (activeSubscriptions, activeSubscriptionInfoList, readySimList...).
 * Without the phone-state permission the lists are empty.
 */
public final class SimCardHelper {
    private final Context context;

    public SimCardHelper(Context context) {
        this.context = context;
    }

    /** The active subscriptions, in SIM slot order. */
    public List<SubscriptionInfoCompat> getActiveSubscriptions() {
        List<SubscriptionInfoCompat> result = new ArrayList<>();
        // getSystemService can return null when the service is absent, and an empty list is
        // returned instead of null.
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        if (manager == null) {
            return result;
        }
        List<SubscriptionInfo> infos;
        try {
            infos = manager.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            infos = null;
        }
        // getActiveSubscriptionInfoList can return null, for example when no SIM is active, so it
        // is checked before iterating.
        if (infos != null) {
            for (SubscriptionInfo info : infos) {
                result.add(new SubscriptionInfoCompat(info));
            }
        }
        return result;
    }

    /** The active subscriptions whose SIM is ready to send. */
    public ArrayList<SubscriptionInfoCompat> getReadySimList() {
        ArrayList<SubscriptionInfoCompat> ready = new ArrayList<>();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (telephony == null) {
            return ready;
        }
        for (SubscriptionInfoCompat info : getActiveSubscriptions()) {
            // This manager is bound to one subscription, so getSimState reports that SIM. For
            // example, two active SIMs with only one of them ready give a one-element list.
            TelephonyManager simTelephony = telephony.createForSubscriptionId(info.getSubscriptionId());
            if (simTelephony != null && simTelephony.getSimState() == TelephonyManager.SIM_STATE_READY) {
                ready.add(info);
            }
        }
        return ready;
    }

    /**
     * Each alias builds a new list on every call.
     */
    public List<SubscriptionInfoCompat> activeSubscriptions() {
        return getActiveSubscriptions();
    }

    public List<SubscriptionInfoCompat> getActiveSubscriptionInfoList() {
        return getActiveSubscriptions();
    }

    public List<SubscriptionInfoCompat> getActiveSubscriptionsCompat() {
        return getActiveSubscriptions();
    }

    public ArrayList<SubscriptionInfoCompat> readySimList() {
        return getReadySimList();
    }
}
