/*
 * Binds a list item whose FrameLayout root wraps one RadioPreferenceView found under the id
 * number. Both inflate overloads end in bind, so code that already holds an inflated item view can
 * call bind directly and skip inflation.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.presenter.contact.dialog.RadioPreferenceView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of phone_number_list_item.xml. */
public final class RadioPreferenceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RadioPreferenceView number;

    public RadioPreferenceBinding(FrameLayout rootView, RadioPreferenceView number) {
        this.rootView = rootView;
        this.number = number;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RadioPreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Because attachToRoot is false, the inflater
        // returns the new item root, which is what bind needs.
        View root = inflater.inflate(R.layout.phone_number_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioPreferenceBinding bind(View rootView) {
        // A root that isn't a FrameLayout throws ClassCastException.
        return new RadioPreferenceBinding((FrameLayout) rootView, (RadioPreferenceView) ViewFinder.requireChildViewById(rootView, R.id.number));
    }
}
