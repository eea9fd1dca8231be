/*
 * Wraps a CardView root with typed access to the amount and type text views, all set once in the
 * constructor.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    private final CardView rootView;
    public final MessagesTextView amountText;
    public final MessagesTextView typeText;

    /**
     * amountText and typeText are the fifth and sixth arguments, and the root is the first.
     */
    public TextCardBinding(CardView rootView, LinearLayout titleLayout, LinearLayout detailsLayout, MessagesTextView title, MessagesTextView detailsText, MessagesTextView amountText, MessagesTextView typeText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.typeText = typeText;
    }

    /**
     * Returns the card typed as CardView, so callers need no cast from the View that getRoot
     * returns.
     */
    public CardView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
