/*
 * Binds activity_widget: inflate builds the layout, and bind casts the root to LinearLayoutCompat
 * and wraps its widgetToolbar child in a ToolbarBinding.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_widget.xml. */
public final class ActivityBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final ToolbarBinding widgetToolbar;

    public ActivityBinding(LinearLayoutCompat rootView, ToolbarBinding widgetToolbar) {
        this.rootView = rootView;
        this.widgetToolbar = widgetToolbar;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since attaching is done by addView.
        View root = inflater.inflate(R.layout.activity_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View rootView) {
        // The root itself is cast, so the layout's top element must be a LinearLayoutCompat or
        // binding throws ClassCastException.
        return new ActivityBinding((LinearLayoutCompat) rootView, ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.widgetToolbar)));
    }
}
