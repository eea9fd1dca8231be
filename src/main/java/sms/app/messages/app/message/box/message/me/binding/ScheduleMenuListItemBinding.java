/*
 * Binds a schedule menu row made of a divider, an option icon and a title. inflate creates the
 * row, and bind looks up the three children by id through ViewFinder. The root is kept as a plain
 * View, so any root type is accepted.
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

/** Views of schedule_menu_list_item.xml. */
public final class ScheduleMenuListItemBinding implements ViewBinding {
    private final View rootView;
    /**
     * A plain View, so bind assigns the lookup result without a cast.
     */
    public final View divider;
    public final AppCompatImageView ivOptionView;
    public final MessagesTextView title;

    public ScheduleMenuListItemBinding(View rootView, View divider, AppCompatImageView ivOptionView, MessagesTextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivOptionView = ivOptionView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ScheduleMenuListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScheduleMenuListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent, when given, lends layout params only. Attachment happens after inflation and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.schedule_menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleMenuListItemBinding bind(View rootView) {
        // The (View) cast on the root does nothing; only ivOptionView and title are narrowed.
        return new ScheduleMenuListItemBinding((View) rootView, ViewFinder.requireChildViewById(rootView, R.id.divider), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivOptionView), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.title));
    }
}
