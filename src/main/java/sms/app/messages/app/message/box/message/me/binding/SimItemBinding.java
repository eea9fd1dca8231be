/*
 * Holds the views of the SIM row layout so callers reach them as fields instead of looking them
 * up. The inflate overloads build R.layout.item_sim and hand its root to bind, which looks up each
 * child by id and casts it to its field's type. The constructor only stores what it is given. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_sim.xml. */
public final class SimItemBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final View dvdSim;
    public final AppCompatImageView ivCheck;
    public final AppCompatImageView ivSimBg;
    public final AppCompatTextView tvOperator;
    public final AppCompatTextView tvSimIndex;

    public SimItemBinding(ConstraintLayout rootView, View dvdSim, AppCompatImageView ivCheck, AppCompatImageView ivSimBg, AppCompatTextView tvOperator, AppCompatTextView tvSimIndex) {
        this.rootView = rootView;
        this.dvdSim = dvdSim;
        this.ivCheck = ivCheck;
        this.ivSimBg = ivSimBg;
        this.tvOperator = tvOperator;
        this.tvSimIndex = tvSimIndex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SimItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that fit it.
        // attachToRoot stays false and attaching is done below, so parent may be null only when
        // attachToParent is false; otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimItemBinding bind(View rootView) {
        return new SimItemBinding((ConstraintLayout) rootView,
                (View) ViewFinder.requireChildViewById(rootView, R.id.dvdSim),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivCheck),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivSimBg),
                (AppCompatTextView) ViewFinder.requireChildViewById(rootView, R.id.tvOperator),
                (AppCompatTextView) ViewFinder.requireChildViewById(rootView, R.id.tvSimIndex));
    }
}
