/*
 * Wraps a country list header row, giving typed access to its title text. inflate builds the row
 * and passes it to bind.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_country_header.xml. */
public final class ItemCountryHeaderBinding implements ViewBinding {
    /**
     * Typed as plain View, so getRoot places no requirement on the layout's root type and the root
     * cast in bind always succeeds.
     */
    private final View rootView;
    /**
     * Read from id header_title.
     */
    public final MessagesTextView headerTitle;

    public ItemCountryHeaderBinding(View rootView, MessagesTextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws a NullPointerException. The
     * inflater itself is never asked to attach.
     */
    public static ItemCountryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCountryHeaderBinding bind(View rootView) {
        return new ItemCountryHeaderBinding((View) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.header_title));
    }
}
