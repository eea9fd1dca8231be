package sms.app.messages.app.message.box.message.me.imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget under the name the callers use; a ready resource goes to onDrawableLoaded.
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public abstract void onDrawableLoaded(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onDrawableLoaded(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
