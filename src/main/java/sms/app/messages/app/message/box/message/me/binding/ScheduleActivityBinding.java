/*
 * Binds the scheduled-messages screen: a ConstraintLayout root holding a toolbar with a title, a
 * RecyclerView list, an empty-state text, an add image and a FrameLayout for bottom ads. inflate
 * creates the layout, and bind casts the root and resolves all six children by id through
 * ViewFinder, in constructor order.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_schedule.xml. */
public final class ScheduleActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * No visibility is set here, so the layout's defaults hold until callers change them.
     */
    public final MessagesTextView empty;
    public final AppCompatImageView fabAdd;
    public final FrameLayout flBottomAds;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final MessagesTextView tvTitle;

    public ScheduleActivityBinding(ConstraintLayout rootView, MessagesTextView empty, AppCompatImageView fabAdd, FrameLayout flBottomAds, RecyclerView recyclerView, Toolbar toolbar, MessagesTextView tvTitle) {
        this.rootView = rootView;
        this.empty = empty;
        this.fabAdd = fabAdd;
        this.flBottomAds = flBottomAds;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScheduleActivityBinding inflate(LayoutInflater inflater) {
        // Shorthand with a null parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ScheduleActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets inflate return this layout's own root. With
        // attachToRoot true the inflater would return the parent instead, which bind could not
        // cast.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleActivityBinding bind(View rootView) {
        // Each lookup is cast to its field type, so a mismatch in the layout throws
        // ClassCastException at bind time rather than at first use.
        return new ScheduleActivityBinding((ConstraintLayout) rootView,
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.empty),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.fabAdd),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.flBottomAds),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recyclerView),
                (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvTitle));
    }
}
