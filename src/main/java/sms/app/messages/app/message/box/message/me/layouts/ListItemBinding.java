/*
 * Holds direct references to the views of a list-item layout whose root is a CardView, so callers
 * can reach each child view without looking it up. getRoot and getCardView both return that same
 * root object.
 */
package sms.app.messages.app.message.box.message.me.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    private final CardView rootView;
    public final AppCompatTextView captionText;
    public final ConstraintLayout container;
    public final LinearLayout footer;
    public final AppCompatImageView icon;
    public final LinearLayout leftPanel;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    /**
     * Arguments come in a different order from the field declarations; three text views and two
     * LinearLayouts share types, so a swapped argument still compiles and binds the wrong view.
     */
    public ListItemBinding(CardView rootView, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView captionText, ConstraintLayout container, AppCompatImageView icon, LinearLayout leftPanel, LinearLayout footer) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.container = container;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.footer = footer;
    }

    /**
     * Same object as getRoot, but typed as CardView so callers need no cast.
     */
    public final CardView getCardView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
