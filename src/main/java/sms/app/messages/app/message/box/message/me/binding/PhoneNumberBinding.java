/*
 * Wraps one inflated number list item and exposes its two MessagesTextView children, an address
 * and its type, while the root stays a plain View. inflate creates the view and hands it to bind,
 * which finds both children by id through ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of contact_number_list_item.xml. */
public final class PhoneNumberBinding implements ViewBinding {
    private final View rootView;
    public final MessagesTextView address;
    public final MessagesTextView type;

    public PhoneNumberBinding(View rootView, MessagesTextView address, MessagesTextView type) {
        this.rootView = rootView;
        this.address = address;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated item root, and a parent,
        // if given, only lends its layout params. Attaching happens through addView below.
        View root = inflater.inflate(R.layout.contact_number_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneNumberBinding bind(View rootView) {
        // The (View) cast does nothing, so any root type binds; only the two children are cast.
        return new PhoneNumberBinding((View) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.address), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.type));
    }
}
