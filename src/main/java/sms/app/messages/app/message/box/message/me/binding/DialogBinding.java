/*
 * Holds the already-found views of a dialog layout. Unlike the other bindings here it has no
 * inflate or bind, so whoever creates it must look up each view and pass them in constructor
 * order.
 */
package sms.app.messages.app.message.box.message.me.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog: a ConstraintLayout root, a list, two buttons, a subtitle and a title,
 * in the order the constructor takes them.
 */
public final class DialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView list;
    public final MessagesTextView negativeButton;
    public final MessagesTextView positiveButton;
    public final MessagesTextView subtitle;
    public final MessagesTextView title;

    /**
     * Four arguments share the MessagesTextView type, so swapping the buttons, subtitle or title
     * still compiles; only the order given here decides which field gets which view.
     */
    public DialogBinding(ConstraintLayout rootView, RecyclerView list, MessagesTextView negativeButton,
                         MessagesTextView positiveButton, MessagesTextView subtitle, MessagesTextView title) {
        this.rootView = rootView;
        this.list = list;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
