/*
 * Gives direct access to a LinearLayout popup menu made of two divider views and six LinearLayout
 * option rows. The one-argument inflate passes a null parent and does not attach. The
 * three-argument inflate inflates detached and may then add the result to the parent. Both end in
 * bind, which casts the root to LinearLayout and looks up all eight children by id through
 * ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_popup_menu.xml, the overflow menu of the compose and bubble screens. */
public final class PopupMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Divider views typed as plain View, so bind needs no real cast for them.
     */
    public final View dvd1;
    public final View dvd2;
    public final LinearLayout firstOption;
    public final LinearLayout menuForward;
    public final LinearLayout menuShare;
    public final LinearLayout menuShareButton;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;

    public PopupMenuBinding(LinearLayout rootView, View dvd1, View dvd2, LinearLayout firstOption, LinearLayout menuForward, LinearLayout menuShare, LinearLayout menuShareButton, LinearLayout secondOption, LinearLayout thirdOption) {
        this.rootView = rootView;
        this.dvd1 = dvd1;
        this.dvd2 = dvd2;
        this.firstOption = firstOption;
        this.menuForward = menuForward;
        this.menuShare = menuShare;
        this.menuShareButton = menuShareButton;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, so a caller
        // that adds it somewhere later must supply its own.
        return inflate(inflater, null, false);
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are found in the order of the constructor's parameters. A root that isn't a
     * LinearLayout, or a child of another type, fails with ClassCastException.
     */
    public static PopupMenuBinding bind(View rootView) {
        return new PopupMenuBinding((LinearLayout) rootView,
                (View) ViewFinder.requireChildViewById(rootView, R.id.dvd1),
                (View) ViewFinder.requireChildViewById(rootView, R.id.dvd2),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.firstOption),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.menuForward),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.menuShare),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.menuShareButton),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.secondOption),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.thirdOption));
    }
}
