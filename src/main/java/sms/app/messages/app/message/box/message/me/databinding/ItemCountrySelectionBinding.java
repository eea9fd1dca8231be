/*
 * Wraps a country or language selection row: two texts, a select icon, and the root itself typed
 * again as a LinearLayout. inflate builds the row and passes it to bind, which fills the fields.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_country_selection.xml. */
public final class ItemCountrySelectionBinding implements ViewBinding {
    private final View rootView;
    public final MessagesTextView countryName;
    public final MessagesTextView countryNameTitle;
    /**
     * Not a child. bind passes rootView itself here, so view3 and getRoot return the same object,
     * and the layout's root must be a LinearLayout.
     */
    public final LinearLayout view3;
    /**
     * Read from id language_select; countryName and countryNameTitle likewise come from
     * country_name and country_name_title.
     */
    public final AppCompatImageView languageSelect;

    public ItemCountrySelectionBinding(View rootView, MessagesTextView countryName, MessagesTextView countryNameTitle, LinearLayout view3, AppCompatImageView languageSelect) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.countryNameTitle = countryNameTitle;
        this.view3 = view3;
        this.languageSelect = languageSelect;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemCountrySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added after inflation and the parent must be
     * non-null.
     */
    public static ItemCountrySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Although rootView is first stored as a plain View, the later cast to LinearLayout throws
     * ClassCastException if the root is anything else.
     */
    public static ItemCountrySelectionBinding bind(View rootView) {
        return new ItemCountrySelectionBinding((View) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.country_name), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.country_name_title), (LinearLayout) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.language_select));
    }
}
