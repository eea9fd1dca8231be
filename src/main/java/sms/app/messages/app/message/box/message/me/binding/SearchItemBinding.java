/*
 * Binds a search result row: group avatars, a title, a snippet, a date, and a header group with a
 * separator. The root appears twice, as the plain rootView and cast to ConstraintLayout as
 * container, so the row's root must be a ConstraintLayout. inflate passes the new row to bind,
 * which resolves the other six views by id through ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of search_list_item.xml. */
public final class SearchItemBinding implements ViewBinding {
    private final View rootView;
    public final GroupAvatarView avatars;
    public final MessagesTextView date;
    /**
     * The same object as rootView, typed for calls specific to ConstraintLayout.
     */
    public final ConstraintLayout container;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * header's parts show or hide together.
     */
    public final Group resultsHeader;
    public final View resultsSeparator;
    public final MessagesTextView snippet;
    public final MessagesTextView title;

    public SearchItemBinding(View rootView, GroupAvatarView avatars, MessagesTextView date, ConstraintLayout container, Group resultsHeader, View resultsSeparator, MessagesTextView snippet, MessagesTextView title) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.date = date;
        this.container = container;
        this.resultsHeader = resultsHeader;
        this.resultsSeparator = resultsSeparator;
        this.snippet = snippet;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the row itself. Attaching happens only afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchItemBinding bind(View rootView) {
        // resultsSeparator is passed without a cast because its field is a plain View. The root is
        // both the first and the fourth argument.
        return new SearchItemBinding((View) rootView, (GroupAvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatars), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.date), (ConstraintLayout) rootView, (Group) ViewFinder.requireChildViewById(rootView, R.id.resultsHeader), ViewFinder.requireChildViewById(rootView, R.id.resultsSeparator), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.snippet), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.title));
    }
}
