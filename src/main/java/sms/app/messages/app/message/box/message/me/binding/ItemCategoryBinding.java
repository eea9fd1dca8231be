/*
 * Holds the views of one message category entry: an icon, the row container, the name text and a
 * selection view. inflate builds item_message_category, optionally adds it to a parent, then bind
 * locates the four children by id through ViewFinder and passes them to the constructor in field
 * order. Compared with FilterCategoryBinding it also carries the imgCat icon.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_message_category.xml. */
public final class ItemCategoryBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView imgCat;
    public final LinearLayout lnrCatItem;
    public final MessagesTextView tvCatName;
    /**
     * Left as View without a cast, so the layout can change this element's class freely.
     */
    public final View viewSelect;

    public ItemCategoryBinding(View rootView, AppCompatImageView imgCat, LinearLayout lnrCatItem, MessagesTextView tvCatName, View viewSelect) {
        this.rootView = rootView;
        this.imgCat = imgCat;
        this.lnrCatItem = lnrCatItem;
        this.tvCatName = tvCatName;
        this.viewSelect = viewSelect;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at addView; otherwise
     * parent only shapes layout params.
     */
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryBinding bind(View rootView) {
        return new ItemCategoryBinding((View) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.imgCat), (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.lnrCatItem), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvCatName), ViewFinder.requireChildViewById(rootView, R.id.view_select));
    }
}
