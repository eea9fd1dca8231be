/*
 * Binds the root and three children of the default-app prompt layout to final fields. An instance
 * comes from inflate, which builds the layout and passes its root to bind, or from bind on an
 * existing tree.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_set_as_default_screen.xml, the screen asking to become the default SMS app. */
public final class ActivitySetAsDefaultScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Field names differ from the ids bind reads: actionButton comes from btn_default, adsLay from
     * ads_lay and logo from ivAppIcon. Search by id when editing the XML.
     */
    public final AppCompatButton actionButton;
    public final FrameLayout adsLay;
    public final AppCompatImageView logo;

    public ActivitySetAsDefaultScreenBinding(ConstraintLayout rootView, AppCompatButton actionButton, FrameLayout adsLay, AppCompatImageView logo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.adsLay = adsLay;
        this.logo = logo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySetAsDefaultScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself never attaches, so the parent only shapes layout params. attachToParent
     * true with a null parent fails at addView.
     */
    public static ActivitySetAsDefaultScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_as_default_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A type mismatch between this code and the XML surfaces here as a ClassCastException, not at
     * first use of the field.
     */
    public static ActivitySetAsDefaultScreenBinding bind(View rootView) {
        return new ActivitySetAsDefaultScreenBinding((ConstraintLayout) rootView,
                (AppCompatButton) ViewFinder.requireChildViewById(rootView, R.id.btn_default),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.ads_lay),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivAppIcon));
    }
}
