/*
 * Binds a menu list row with a check icon, a title and a description. bind() passes the same root
 * object in twice: once as the plain View returned by getRoot() and once cast to LinearLayout as
 * container. Both fields therefore point at one view, and the layout's root must be a
 * LinearLayout. inflate() inflates the row, adds it to its parent when asked, and routes through
 * bind().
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

/** Views of menu_list_item.xml. */
public final class MenuListItemBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView check;
    public final MessagesTextView description;
    public final LinearLayout container;
    public final MessagesTextView title;

    public MenuListItemBinding(View rootView, AppCompatImageView check, MessagesTextView description, LinearLayout container, MessagesTextView title) {
        this.rootView = rootView;
        this.check = check;
        this.description = description;
        this.container = container;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MenuListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuListItemBinding bind(View rootView) {
        // Constructor order is check, description, container, title, and the root fills both the
        // first and the fourth argument. Any reordering here must keep those two the same object.
        return new MenuListItemBinding((View) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.check), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.description), (LinearLayout) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.title));
    }
}
