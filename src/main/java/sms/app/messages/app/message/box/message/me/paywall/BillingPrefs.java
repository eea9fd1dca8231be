package sms.app.messages.app.message.box.message.me.paywall;

public abstract class BillingPrefs {
    /**
     * It is assigned in the static block rather than at declaration, so it is not a compile-time
     * constant. Reading it initializes this class.
     */
    public static final int INITIAL_VALUE;
    /**
     * There are no setters, and nothing here writes these fields after the static block, so they
     * keep their initial strings.
     */
    private static String picturePrefs;
    private static String proAppKey;
    private static String isRemoveAds;
    private static String inAppSubscriptionSetupFailed;

    static {
        INITIAL_VALUE = 0;
        picturePrefs = "PICTURE_PREFS";
        proAppKey = "start_like_pro";
        isRemoveAds = "is_remove_ads";
        inAppSubscriptionSetupFailed = "in_app_subscription_setup_failed";
    }

    public static final String getInAppSubscriptionSetupFailed() {
        return inAppSubscriptionSetupFailed;
    }

    /** Key of the "start like pro" flag the paywall writes when a purchase is cancelled or a plan fails. */
    public static final String getPurchaseKey() {
        return proAppKey;
    }

    /** Key of the flag that records a failed billing setup. */
    public static final String getFlagKey() {
        return inAppSubscriptionSetupFailed;
    }

    /** Name of the preferences file that holds the billing flags and the owned state per product type. */
    public static final String getPrefsName() {
        return picturePrefs;
    }

    public static final String getPicturePrefs() {
        return picturePrefs;
    }
}
