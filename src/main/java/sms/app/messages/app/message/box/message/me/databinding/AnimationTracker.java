/*
 * Groups the views of one slider page and wraps its Lottie view in an Animatable. Code that drives
 * a slide can then start, stop and poll the animation through the platform interface alone. There
 * is no inflate or bind here: the caller finds the views and passes them to the constructor, which
 * builds timer once.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Views of one paywall slider page (sub_item_slider.xml), as SliderAdapter finds them. */
public final class AnimationTracker implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivBanner;
    public final LinearLayout sliderItem;
    public final LottieAnimationView lottieView;
    public final TextView description;
    public final TextView title;
    /** The slide's animation as one Animatable: start plays it, stop cancels it. */
    public final Animatable timer;

    public AnimationTracker(RelativeLayout rootView, ImageView ivBanner, LinearLayout sliderItem,
            LottieAnimationView lottieView, TextView description, TextView title) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.sliderItem = sliderItem;
        this.lottieView = lottieView;
        this.description = description;
        this.title = title;
        // Each method forwards straight to lottieView at call time. timer keeps no state of its
        // own, so isRunning reflects whatever the view is doing, including playback started
        // elsewhere.
        this.timer = new Animatable() {
            @Override
            public void start() {
                lottieView.playAnimation();
            }

            @Override
            public void stop() {
                lottieView.cancelAnimation();
            }

            @Override
            public boolean isRunning() {
                // Reports the view's own flag, so a stop through cancelAnimation and any other
                // stop on the view both read as not running.
                return lottieView.isAnimating();
            }
        };
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
