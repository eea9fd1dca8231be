/*
 * Binds a section title row of the navigation drawer, made of a ConstraintLayout root and one
 * title text. bind casts the root to ConstraintLayout for view1 while keeping it untyped as
 * rootView, so both refer to the same object, and finds the title by id via ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of nav_drawer_other_title.xml. */
public final class NavTitleBinding implements ViewBinding {
    private final View rootView;
    /**
     * Same object as getRoot(); requires the layout's top element to be a ConstraintLayout.
     */
    public final ConstraintLayout view1;
    public final MessagesTextView tvNavOtherMenuTitle;

    public NavTitleBinding(View rootView, ConstraintLayout view1, MessagesTextView tvNavOtherMenuTitle) {
        this.rootView = rootView;
        this.view1 = view1;
        this.tvNavOtherMenuTitle = tvNavOtherMenuTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static NavTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null since addView is called on it before
     * binding.
     */
    public static NavTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_drawer_other_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavTitleBinding bind(View rootView) {
        return new NavTitleBinding((View) rootView, (ConstraintLayout) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_nav_other_menu_title));
    }
}
