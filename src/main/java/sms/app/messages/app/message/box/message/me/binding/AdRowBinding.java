/*
 * Binds a row that holds an ad container and a divider line under a LinearLayout root. The three
 * inflate overloads funnel into the three-argument one, which inflates list_ad_row and passes the
 * root to bind; bind finds both children below the root.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of list_ad_row.xml, the ad row of the scheduled, starred and blocked lists. */
public final class AdRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout flListAds;
    public final View viewDivider;

    public AdRowBinding(LinearLayout rootView, FrameLayout flListAds, View viewDivider) {
        this.rootView = rootView;
        this.flListAds = flListAds;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns the LinearLayout root, the same object as getRoot, not the flListAds container that
     * AdLayoutBinding's getWithValue returns.
     */
    public LinearLayout withValue() {
        return this.rootView;
    }

    public static AdRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplies the parent for layout params only; the row is never added to it, which leaves
     * attaching to the caller.
     */
    public static AdRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static AdRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_ad_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The divider is typed as a plain View, so any view kind under R.id.view_divider binds without
     * a cast failure.
     */
    public static AdRowBinding bind(View rootView) {
        return new AdRowBinding((LinearLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.fl_list_ads),
                (View) ViewFinder.requireChildViewById(rootView, R.id.view_divider));
    }
}
