/*
 * Image-load target that puts the drawable into a fixed ImageView and fades it from transparent to
 * opaque over 500 ms on a decelerating curve.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import sms.app.messages.app.message.box.message.me.imageload.ImageTarget;

/**
 * Shows the loaded drawable in the image view with a fade-in.
 */
public final class DrawableFadeInTarget extends ImageTarget {

    public final ImageView imageView;

    public DrawableFadeInTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDrawableLoaded(Object resource) {
        // The cast assumes the loader delivers a Drawable, and any other type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) resource;
        ImageView view = imageView;

        view.setImageDrawable(drawable);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500L);

        // The view is made visible before the animation starts, so a hidden view still shows the
        // fade.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
