/*
 * Binds a recent item row with a group avatar and a title text. bind hands the root to the
 * constructor twice, once as a plain View and once cast to LinearLayout as container. The row's
 * root must therefore be a LinearLayout, or binding fails with ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of recent_item.xml. */
public final class RecentItemBinding implements ViewBinding {
    private final View rootView;
    public final GroupAvatarView recentAvatars;
    /**
     * Not a child but the same object as rootView, typed as LinearLayout for calls specific to
     * that layout.
     */
    public final LinearLayout container;
    public final MessagesTextView recentTitle;

    public RecentItemBinding(View rootView, GroupAvatarView recentAvatars, LinearLayout container, MessagesTextView recentTitle) {
        this.rootView = rootView;
        this.recentAvatars = recentAvatars;
        this.container = container;
        this.recentTitle = recentTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RecentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the row root; when attachToParent is true,
        // the row is added below through addView.
        View root = inflater.inflate(R.layout.recent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentItemBinding bind(View rootView) {
        return new RecentItemBinding((View) rootView, (GroupAvatarView) ViewFinder.requireChildViewById(rootView, R.id.recent_avatars), (LinearLayout) rootView, (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.recent_title));
    }
}
