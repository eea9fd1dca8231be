/*
 * Binds an image item of a scheduled message, a FrameLayout root around one AppCompatImageView
 * thumbnail. inflate builds it, and bind casts the root and finds the thumbnail by id through
 * ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of scheduled_message_image_list_item.xml. */
public final class ScheduledMessageImageListItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView thumbnail;

    public ScheduledMessageImageListItemBinding(FrameLayout rootView, AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ScheduledMessageImageListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScheduledMessageImageListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the item root. With attachToParent true it is
        // then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.scheduled_message_image_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduledMessageImageListItemBinding bind(View rootView) {
        // Both casts must hold; a different root or thumbnail type fails here with
        // ClassCastException.
        return new ScheduledMessageImageListItemBinding((FrameLayout) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.thumbnail));
    }
}
