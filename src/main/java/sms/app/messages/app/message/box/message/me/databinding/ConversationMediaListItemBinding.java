/*
 * Binds a media list cell's root and its two image views. inflate builds the layout and passes its
 * root to bind, which looks each view up by id.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_media_list_item.xml. */
public final class ConversationMediaListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * thumbnail and video share the type AppCompatImageView, so their order in the constructor and
     * in bind must stay the same.
     */
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView video;

    public ConversationMediaListItemBinding(ConstraintLayout rootView, AppCompatImageView thumbnail, AppCompatImageView video) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.video = video;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConversationMediaListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params while the inflater leaves attaching to the following step.
     * That step needs a non-null parent when attachToParent is true.
     */
    public static ConversationMediaListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_media_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a ConstraintLayout or either child is not an
     * AppCompatImageView.
     */
    public static ConversationMediaListItemBinding bind(View rootView) {
        return new ConversationMediaListItemBinding((ConstraintLayout) rootView,
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.thumbnail),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.video));
    }
}
