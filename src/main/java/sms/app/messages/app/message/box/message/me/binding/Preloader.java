/*
 * Binds the splash layout, a ConstraintLayout root with one FrameLayout slot named splashBanner.
 * inflate creates the view tree and passes it to bind, which casts the root and fetches that child
 * through ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_splash.xml, the launch screen with the splash ad slot. */
public final class Preloader implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Container only; the caller decides what goes inside it.
     */
    public final FrameLayout splashBanner;

    public Preloader(ConstraintLayout rootView, FrameLayout splashBanner) {
        this.rootView = rootView;
        this.splashBanner = splashBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static Preloader inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Preloader inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. Passing attachToParent true with a null parent reaches
        // parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Preloader bind(View rootView) {
        return new Preloader((ConstraintLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.splashBanner));
    }
}
