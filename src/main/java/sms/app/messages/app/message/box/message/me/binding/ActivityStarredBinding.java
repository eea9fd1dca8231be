/*
 * Gives the starred-messages screen typed access to its views. inflate builds the tree from
 * activity_starred and hands the root to bind, which finds the ad container, the list and the
 * included toolbar below that root and passes them to the constructor. The constructor then finds
 * the empty view itself. All fields are final, so one binding stays tied to one inflated tree.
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

/** Views of activity_starred.xml. */
public final class ActivityStarredBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adsLay;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;
    // Shown instead of the list when nothing is starred.
    public final View empty;

    public ActivityStarredBinding(ConstraintLayout rootView, FrameLayout adsLay, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        // Looked up here rather than in bind, so even a binding built directly through this
        // constructor needs a root that holds R.id.empty.
        this.empty = ViewFinder.requireChildViewById(rootView, R.id.empty);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStarredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStarredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutInflater can make fitting layout params; attachToRoot
        // stays false so inflate returns the new root, not the parent.
        View root = inflater.inflate(R.layout.activity_starred, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStarredBinding bind(View rootView) {
        return new ActivityStarredBinding((ConstraintLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recyclerView),
                ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbarBinding)));
    }
}
