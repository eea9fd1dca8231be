/*
 * Glide request listener that returns false from both callbacks, so it never consumes the event
 * and Glide goes on with its normal handling of failed and loaded resources.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load listener that ignores both failed and finished loads.
 */
public final class ImageLoadListener implements RequestListener<Object> {
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
