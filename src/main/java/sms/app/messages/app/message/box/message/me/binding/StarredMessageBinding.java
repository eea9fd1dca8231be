/*
 * Holds the views of the starred-message row: an avatar group plus three MessagesTextViews for
 * date, message and title. The inflate overloads build R.layout.starred_list_item and pass the
 * root to bind, which finds each child by id and casts it to its field's type. The root is kept as
 * a plain View, so any root class is accepted.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of starred_list_item.xml. */
public final class StarredMessageBinding implements ViewBinding {
    private final View rootView;
    public final GroupAvatarView avatars;
    public final MessagesTextView date;
    public final MessagesTextView message;
    public final MessagesTextView title;

    public StarredMessageBinding(View rootView, GroupAvatarView avatars, MessagesTextView date, MessagesTextView message, MessagesTextView title) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.date = date;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static StarredMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StarredMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView attaches the row at most
        // once. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.starred_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StarredMessageBinding bind(View rootView) {
        // A child whose id resolves to a view of another class fails here with a
        // ClassCastException.
        return new StarredMessageBinding((View) rootView, (GroupAvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatars), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.date), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.message), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.title));
    }
}
