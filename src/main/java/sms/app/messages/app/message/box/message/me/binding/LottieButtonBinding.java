/*
 * Exposes a ConstraintLayout as a ViewBinding root. getRootView returns it typed as
 * ConstraintLayout and getRoot returns it as View; both are the same object stored by the
 * constructor.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public LottieButtonBinding(ConstraintLayout rootView, AppCompatButton textViewPosBtn, LottieAnimationView imageView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
