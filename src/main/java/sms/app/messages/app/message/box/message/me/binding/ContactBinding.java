/*
 * Wraps the root of the contact list row as a typed binding. inflate builds the row and passes it
 * to bind, which only casts it, since no child views are held.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;

/** Views of contact_list_item.xml, a contact row. */
public final class ContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public ContactBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactBinding bind(View rootView) {
        // The cast to LinearLayout is the only check here; a root of another type throws
        // ClassCastException.
        return new ContactBinding((LinearLayout) rootView);
    }
}
