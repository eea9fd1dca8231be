/*
 * Wraps the conversation-list ad row so its ad container can be reached as a field or through
 * getWithValue, which return the same FrameLayout. inflate builds the row from
 * layout_home_native_ads and always ends in bind, which casts the root and finds the container
 * under it.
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

/** Views of layout_home_native_ads.xml, the ad row of the conversation list; withValue is the ad slot. */
public final class AdLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout flListAds;

    public AdLayoutBinding(ConstraintLayout rootView, FrameLayout flListAds) {
        this.rootView = rootView;
        this.flListAds = flListAds;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same object as the public flListAds field, so either name reaches one view.
     */
    public FrameLayout getWithValue() {
        return this.flListAds;
    }

    public static AdLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_native_ads, parent, false);
        // Attaching by hand after inflating with attachToRoot false keeps the return value the row
        // itself; a true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdLayoutBinding bind(View rootView) {
        return new AdLayoutBinding((ConstraintLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.fl_list_ads));
    }
}
