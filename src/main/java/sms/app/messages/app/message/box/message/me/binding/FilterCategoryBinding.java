/*
 * Holds the views of one filter category entry: a container row, the category name text and a
 * selection view. inflate creates them from item_filter_category and bind finds each one below the
 * root by id via ViewFinder. The root is kept as a plain View, so its type in the layout is not
 * constrained here.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of item_filter_category.xml. */
public final class FilterCategoryBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout lnrCatItem;
    public final MessagesTextView tvCatName;
    /**
     * Typed as plain View, so bind applies no cast and the layout may use any view class for
     * view_select.
     */
    public final View viewSelect;

    public FilterCategoryBinding(View rootView, LinearLayout lnrCatItem, MessagesTextView tvCatName, View viewSelect) {
        this.rootView = rootView;
        this.lnrCatItem = lnrCatItem;
        this.tvCatName = tvCatName;
        this.viewSelect = viewSelect;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FilterCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the new root is added to parent before bind runs, which needs a
     * non-null parent; otherwise parent only shapes layout params.
     */
    public static FilterCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterCategoryBinding bind(View rootView) {
        return new FilterCategoryBinding((View) rootView, (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.lnrCatItem), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvCatName), ViewFinder.requireChildViewById(rootView, R.id.view_select));
    }
}
