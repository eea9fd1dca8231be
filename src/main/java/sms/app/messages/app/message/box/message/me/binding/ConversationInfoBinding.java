/*
 * Binds the conversation info screen's layout. inflate builds it from
 * R.layout.activity_conversation_info, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the banner frame, the list, the toolbar and a spare view by id under that
 * root. The toolbar is wrapped in its own ToolbarBinding, built from the view found at
 * R.id.toolbar.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_conversation_info.xml. */
public final class ConversationInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Looked up with R.id.admob_banner; the field name drops the underscore.
     */
    public final FrameLayout admobBanner;
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a view, so the toolbar's child views are reached through its
     * fields.
     */
    public final ToolbarBinding toolbar;
    /**
     * Kept as a plain View, so bind needs no cast for it.
     */
    public final View view2;

    public ConversationInfoBinding(LinearLayout rootView, FrameLayout admobBanner, RecyclerView recyclerView, ToolbarBinding toolbar, View view2) {
        this.rootView = rootView;
        this.admobBanner = admobBanner;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.view2 = view2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_conversation_info, parent, false);
        // A true attachToParent needs a non-null parent; the one-argument inflate passes false and
        // skips this step.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationInfoBinding bind(View rootView) {
        return new ConversationInfoBinding((LinearLayout) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.admob_banner), (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recyclerView), ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar)), ViewFinder.requireChildViewById(rootView, R.id.view2));
    }
}
