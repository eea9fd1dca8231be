/*
 * A three-argument Kotlin function that takes an image view, a url and a slider type, and loads
 * the image into the view with Glide. invoke casts the arguments and calls loadImage. Mode 0
 * ignores the slider type and loads through the application context. Other modes compare the type
 * with the SLIDER_TYPE_GIF and SLIDER_TYPE_IMAGE integer resources, and load with AUTOMATIC disk
 * caching and the memory cache left on.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class SliderImageLoader extends Lambda implements Function3 {
    public final int mode;
    public final Activity activity;

    public SliderImageLoader(Activity activity, int mode) {
        super(3);
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 loads the url as is; other modes load a GIF or an image depending on the slider type
    public final void loadImage(ImageView imageView, String url, int sliderType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Intrinsics.checkNotNullParameter(url, "url");
                // Every mode-0 load logs its url at warning level under the tag MSG.
                Log.w("MSG", "setSimpleImageLoader launchSubscription: ".concat(url));
                // Glide.with on the application context ties the request to the application's
                // lifetime, not to the activity's.
                Glide.with(this.activity.getApplicationContext()).load(url).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Intrinsics.checkNotNullParameter(url, "url");
                // The scale type is set before the slider type is checked, so an unmatched type
                // still changes the view's scaling even though nothing is loaded.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Activity activity = this.activity;
                int integer = activity.getResources().getInteger(R.integer.SLIDER_TYPE_GIF);
                DiskCacheStrategy loadStrategy = DiskCacheStrategy.AUTOMATIC;
                RequestBuilder request;
                if (sliderType == integer) {
                    // asGif decodes the url as an animated GIF; this path attaches no listener.
                    request = (RequestBuilder) Glide.with(imageView.getContext()).asGif().load(url)
                            .apply(new RequestOptions().diskCacheStrategy(loadStrategy)).skipMemoryCache(false);
                } else {
                    if (sliderType != activity.getResources().getInteger(R.integer.SLIDER_TYPE_IMAGE)) {
                        // A type that is neither GIF nor image returns here with no request, so
                        // the view keeps whatever it already showed.
                        return;
                    }
                    // Only the plain image path attaches an ImageLoadListener.
                    request = ((RequestBuilder) Glide.with(imageView.getContext()).load(url)
                            .apply(new RequestOptions().diskCacheStrategy(loadStrategy)).skipMemoryCache(false)).listener(new ImageLoadListener());
                }
                request.into(imageView);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // The third argument is read through Number, so any boxed numeric type works; for
                // example a Long 2 becomes the int 2.
                loadImage((ImageView) obj, (String) obj2, ((Number) obj3).intValue());
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                loadImage((ImageView) obj, (String) obj2, ((Number) obj3).intValue());
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
