/*
 * Holds a ConstraintLayout row's RecyclerView and four text views. The constructor sets them once,
 * and all fields are final, so they are never reassigned.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView attachments;
    public final MessagesTextView title;
    public final MessagesTextView subtitle;
    public final MessagesTextView detail;
    public final MessagesTextView value;

    /**
     * The third argument is stored as subtitle and the fourth as title, the reverse of the field
     * order, so callers must pass subtitle before title. No argument is checked for null.
     */
    public ItemDetailBinding(ConstraintLayout rootView,
                              RecyclerView customRecyclerView,
                              MessagesTextView subtitle,
                              MessagesTextView title,
                              MessagesTextView detail,
                              MessagesTextView value) {
        this.rootView = rootView;
        this.attachments = customRecyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.value = value;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
