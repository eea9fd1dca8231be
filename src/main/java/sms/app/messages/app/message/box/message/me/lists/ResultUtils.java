package sms.app.messages.app.message.box.message.me.lists;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;
import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import sms.app.messages.app.message.box.message.me.library.DeviceInfoType;

/**
 * Result, list and comparison helpers; each hands on to the Kotlin standard library.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * One device detail as the feedback server takes it: the Android release, the default time
     * zone id, the maker, "Tablet" or "Mobile" (large screens count as tablets), the model, the
     * language code, or "true"/"false" for a su binary in one of the usual places.
     */
    public static String getDeviceInfoFuncNew(Context context, DeviceInfoType type) {
        switch (type) {
            case DEVICE_VERSION:
                return Build.VERSION.RELEASE;
            case DEVICE_TIME_ZONE:
                return TimeZone.getDefault().getID();
            case DEVICE_MANUFACTURER:
                return Build.MANUFACTURER;
            case DEVICE_TYPE:
                int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Mobile";
            case DEVICE_SYSTEM_VERSION:
                return Build.MODEL;
            case DEVICE_LANGUAGE:
                return Locale.getDefault().getLanguage();
            default:
                for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
                    if (new File(dir + "su").exists()) {
                        return "true";
                    }
                }
                return "false";
        }
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> asList(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> withValue(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static <T> Class<T> getJavaClass(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static void logd(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void logDebug(String message) {
        Log.d("FIAM.Headless", message);
    }

    // Boxes a timestamp for a nullable Long parameter
    public static Long toDisplayValue(long value) {
        return value;
    }

    // A message's single address as the recipient list a send takes
    public static List<String> parseAddresses(String address) {
        return CollectionsKt.listOf(address);
    }

    /**
     * Ties a loaded banner to the screen it sits on: paused and resumed with the activity, and
     * destroyed with it, after which onDestroyed runs (the loaders drop their static reference to
     * the view there). screenName names the screen for the log. An activity without a lifecycle
     * leaves the view as it is.
     */
    public static void trackAdView(Activity activity, final AdView adView, final String screenName, final Function0<?> onDestroyed) {
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
                adView.pause();
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                adView.resume();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Log.d("AdView", "banner destroyed with " + screenName);
                adView.destroy();
                onDestroyed.invoke();
            }
        });
    }

    /** The same as trackAdView: onDestroyed clears the banner once its screen is gone. */
    public static void registerClearCallback(Activity activity, AdView adView, String screenName, Function0<?> onDestroyed) {
        trackAdView(activity, adView, screenName, onDestroyed);
    }
}
