/*
 * Binds an empty list row whose only view is its FrameLayout root. inflate() inflates the layout
 * and adds it to the parent when asked. bind() wraps the root without any child lookup, so the
 * layout may hold any children or none.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;

/** Views of item_placeholder.xml, an empty list row. */
public final class PlaceholderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public PlaceholderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaceholderBinding bind(View rootView) {
        // The only requirement on the layout is that its root is a FrameLayout; otherwise this
        // cast throws.
        return new PlaceholderBinding((FrameLayout) rootView);
    }
}
