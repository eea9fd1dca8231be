/*
 * Binds a dialog layout whose only child of interest is the simList RecyclerView. inflate builds
 * it from dialog_sim_list, adds it to the parent only on request, and passes the root to bind.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of dialog_sim_list.xml, the SIM picker dialog of the bubble screen. */
public final class BubbleSimBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView simList;

    public BubbleSimBinding(LinearLayout rootView, RecyclerView simList) {
        this.rootView = rootView;
        this.simList = simList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BubbleSimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BubbleSimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the dialog root itself, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_sim_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BubbleSimBinding bind(View rootView) {
        // Only simList is looked up; the list's rows come from whatever adapter the caller sets on
        // it, not from this binding.
        return new BubbleSimBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.simList));
    }
}
