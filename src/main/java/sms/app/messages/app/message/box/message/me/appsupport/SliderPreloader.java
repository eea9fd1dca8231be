/*
 * Coroutine body that reads the slider configuration FirebaseManager returns for
 * "paywall_slider_data" and warms caches for its assets. It loads Lottie animations by URL, and
 * fetches images and GIFs into Glide's disk cache. create builds a fresh instance holding the same
 * activity, and invoke runs that instance's invokeSuspend, so each launch starts from its own
 * state. The body never suspends; it calls AdsInitializer.initialize first and does nothing more
 * when the config string is empty.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selrabex.common.utilities.subscription.slider.SliderData;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;

public final class SliderPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;

    public SliderPreloader(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SliderPreloader(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SliderPreloader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String firebaseConfigString;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before any work is
            // done.
            ResultKt.throwOnFailure(result);
            int status = FirebaseManager.defaultStatus;
            AdsInitializer.initialize();
            firebaseConfigString = FirebaseManager.getFirebaseConfigString("paywall_slider_data");
            // An empty string means there is no slider data; getFirebaseConfigString must not
            // return null, or length throws.
            if (firebaseConfigString.length() > 0) {
                JSONObject sliderJson = new JSONObject(firebaseConfigString);
                // The anonymous TypeToken subclass keeps the full ArrayList<SliderData> type, so
                // Gson builds SliderData elements rather than generic maps.
                Type type = new TypeToken<ArrayList<SliderData>>() {}.getType();
                // getString throws JSONException if "type" or "slider_data" is missing; the catch
                // below passes it on unchanged to whoever runs the coroutine.
                String sliderType = sliderJson.getString("type");
                Object parsed = new Gson().fromJson(sliderJson.getString("slider_data"), type);
                ArrayList<SliderData> sliders = (ArrayList<SliderData>) parsed;
                // A type other than "anim", "image" or "gif" is skipped without any error.
                if (sliderType != null) {
                    if (sliderType.equals("anim")) {
                        for (SliderData sliderData : sliders) {
                            // Each view exists only to start loading its URL and is never attached
                            // or kept.
                            new LottieAnimationView(this.$activity).setAnimationFromUrl(sliderData.getAsset());
                        }
                    } else if (sliderType.equals("image") || sliderType.equals("gif")) {
                        // Glide is given the application context so the preload is not tied to the
                        // activity's lifecycle, and preload fetches into the caches without any
                        // visible target.
                        for (SliderData sliderData : sliders) {
                            ((RequestBuilder) Glide.with(this.$activity.getApplicationContext()).load(sliderData.getAsset()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(false)).preload();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow always throws, so this outer throw never runs; it only lets the catch block
            // end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
