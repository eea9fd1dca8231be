/*
 * Binds the message-list ad row, whose layout is a single FrameLayout. inflate builds it from
 * message_ads_layout and passes the root to bind, which looks up no children at all.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of message_ads_layout.xml, the native ad row of the message list; the root is the ad slot. */
public final class AdsLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Refers to the same FrameLayout as rootView, so adding to adsLayout adds directly to the
     * row's root.
     */
    public final FrameLayout adsLayout;

    public AdsLayoutBinding(FrameLayout rootView, FrameLayout adsLayout) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AdsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_ads_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdsLayoutBinding bind(View rootView) {
        // The root is passed twice; it must itself be a FrameLayout or the casts throw
        // ClassCastException.
        return new AdsLayoutBinding((FrameLayout) rootView,
                (FrameLayout) rootView);
    }
}
