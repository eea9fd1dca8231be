/*
 * Gives typed access to one row of the navigation drawer menu: an icon, a title, a message count,
 * an arrow, free and pro markers, and two divider views. inflate builds nav_drawer_menu and bind
 * looks up all eight children by id via ViewFinder, casting the images to AppCompatImageView and
 * the texts to MessagesTextView, then passes them to the constructor in field order. The root
 * itself is kept untyped.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of nav_drawer_menu.xml. */
public final class NavMenuItemBinding implements ViewBinding {
    private final View rootView;
    public final View dividerEnd;
    public final View dividerStart;
    public final AppCompatImageView ivNavMenuArrow;
    public final AppCompatImageView ivNavMenuIcon;
    public final AppCompatImageView ivNavMenuItemFree;
    public final AppCompatImageView ivNavMenuItemPro;
    public final MessagesTextView tvNavMenuMessagesCount;
    public final MessagesTextView tvNavMenuTitle;

    /**
     * Four AppCompatImageView and two View parameters sit side by side, so swapping for example
     * dividerEnd and dividerStart still compiles; bind must keep the order divider_end,
     * divider_start, arrow, icon, free, pro, count, title.
     */
    public NavMenuItemBinding(View rootView, View dividerEnd, View dividerStart, AppCompatImageView ivNavMenuArrow, AppCompatImageView ivNavMenuIcon, AppCompatImageView ivNavMenuItemFree, AppCompatImageView ivNavMenuItemPro, MessagesTextView tvNavMenuMessagesCount, MessagesTextView tvNavMenuTitle) {
        this.rootView = rootView;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.ivNavMenuArrow = ivNavMenuArrow;
        this.ivNavMenuIcon = ivNavMenuIcon;
        this.ivNavMenuItemFree = ivNavMenuItemFree;
        this.ivNavMenuItemPro = ivNavMenuItemPro;
        this.tvNavMenuMessagesCount = tvNavMenuMessagesCount;
        this.tvNavMenuTitle = tvNavMenuTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static NavMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; when attachToParent is true it
     * must be non-null because the root is added to it before binding.
     */
    public static NavMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_drawer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavMenuItemBinding bind(View rootView) {
        // Each cast throws ClassCastException if a layout element changes type; the two dividers
        // take no cast and accept any view.
        return new NavMenuItemBinding((View) rootView, ViewFinder.requireChildViewById(rootView, R.id.divider_end), ViewFinder.requireChildViewById(rootView, R.id.divider_start), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_nav_menu_arrow), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_nav_menu_icon), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_nav_menu_item_free), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_nav_menu_item_pro), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_nav_menu_messages_count), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_nav_menu_title));
    }
}
