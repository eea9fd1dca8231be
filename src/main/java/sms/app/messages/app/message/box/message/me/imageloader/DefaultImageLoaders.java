package sms.app.messages.app.message.box.message.me.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.me.R;

/**
 * The paywall's image loaders (ImageView, url, slider type) until the app sets its own through
 * PaywallConfig: plain Glide loads into the view.
 */
public final class DefaultImageLoaders {
    private DefaultImageLoaders() {
    }

    /** Loads the url as an image; the type is not read. */
    public static final Function3<ImageView, String, Integer, Unit> SIMPLE = (imageView, url, type) -> {
        Glide.with(imageView).load(url).into(imageView);
        return Unit.INSTANCE;
    };

    /** Loads a slide: as a GIF for the GIF slider type, else as an image. */
    public static final Function3<ImageView, String, Integer, Unit> SLIDER = (imageView, url, type) -> {
        if (type == imageView.getResources().getInteger(R.integer.SLIDER_TYPE_GIF)) {
            Glide.with(imageView).asGif().load(url).into(imageView);
        } else {
            Glide.with(imageView).load(url).into(imageView);
        }
        return Unit.INSTANCE;
    };
}
