/*
 * Holds the views of a card layout: a CardView root, a RecyclerView list and a custom title text
 * view.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.feedback.custom.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {

    private final CardView rootView;

    public final RecyclerView listView;

    public final CustomTextView titleView;

    /**
     * Stores the three views in argument order; the card becomes the root that both getRoot and
     * getRootView return.
     */
    public CardListBinding(CardView cardView, RecyclerView recyclerView, CustomTextView customTextView) {
        this.rootView = cardView;
        this.listView = recyclerView;
        this.titleView = customTextView;
    }

    public final CardView getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
