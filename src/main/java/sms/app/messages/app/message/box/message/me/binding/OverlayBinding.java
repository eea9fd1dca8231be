/*
 * Wraps a RelativeLayout as the root of a ViewBinding. getRootView returns it typed, and getRoot
 * returns the same object as a View.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public OverlayBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
