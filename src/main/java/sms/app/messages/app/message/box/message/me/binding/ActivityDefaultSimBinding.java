/*
 * Binds activity_default_sim. bind casts the root to ConstraintLayout, finds the ad frame and the
 * rv_defaultSim list by id, and wraps toolbar_container in its own ToolbarBinding.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_default_sim.xml. */
public final class ActivityDefaultSimBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adsLay;
    public final RecyclerView rvDefaultSim;
    /**
     * A nested binding made from the toolbar_container child; it is not a view.
     */
    public final ToolbarBinding toolbarContainer;

    public ActivityDefaultSimBinding(ConstraintLayout rootView, FrameLayout adsLay, RecyclerView rvDefaultSim, ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.rvDefaultSim = rvDefaultSim;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDefaultSimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDefaultSimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_default_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDefaultSimBinding bind(View rootView) {
        // The root is cast directly, so the layout's top element must be a ConstraintLayout; a
        // child of another class than its field throws ClassCastException.
        return new ActivityDefaultSimBinding((ConstraintLayout) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.rv_defaultSim), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar_container)));
    }
}
