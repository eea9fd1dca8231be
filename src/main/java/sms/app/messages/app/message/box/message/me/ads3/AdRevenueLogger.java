package sms.app.messages.app.message.box.message.me.ads3;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import kotlin.jvm.internal.Lambda;

/**
 * The AdRevenueLogger class is responsible for logging ad revenue data
 * through FirebaseManager.
 */
public final class AdRevenueLogger extends Lambda implements Function6 {

    public static final AdRevenueLogger INSTANCE = new AdRevenueLogger();

    public AdRevenueLogger() {
        // Set up the logger with 6 parameters and the 'invoke' function to handle them
        super(6);
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        // Cast the input parameters to their respective types
        String ignoredParam = (String) o1;
        // Numeric arguments arrive boxed. Any Number is accepted, and precision is narrowed to
        // int.
        String impression = (String) o2;
        // The value is in micros, so 1,500,000 stands for 1.5 units of currencyCode.
        long valueMicros = ((Number) o3).longValue();
        String currencyCode = (String) o4;
        int precision = ((Number) o5).intValue();
        String adUnitId = (String) o6;

        // Ensure that the parameters are not null
        Intrinsics.checkNotNullParameter(ignoredParam, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(impression, "impression");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");

        // Create a Bundle with the relevant ad revenue data
        Bundle bundle = new Bundle();
        // These exact key names are what readers of the bundle must look up.
        bundle.putLong("valueMicros", valueMicros);
        bundle.putString("currencyCode", currencyCode);
        bundle.putInt("precision", precision);
        bundle.putString("adUnitId", adUnitId);

        // Reading a static field makes sure FirebaseManager is initialised before use
        int initState = FirebaseManager.initState;

        // Log the bundle data
        AdsInitializer.ensureInitialized();
        FirebaseManager.logFirebaseEventBundle(bundle, impression);
        AdsInitializer.ensureInitialized();
        // The revenue is logged a second time through a separate call with the same values as the
        // bundle.
        FirebaseManager.logAdImpressionRevenue(impression, valueMicros, currencyCode, precision, adUnitId);

        return Unit.INSTANCE;
    }

}
