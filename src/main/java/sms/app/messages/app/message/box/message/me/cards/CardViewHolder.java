/*
 * View binding for a card item that holds a title, an image and a progress bar inside a CardView.
 * The views are passed in already inflated and kept as final fields.
 */
package sms.app.messages.app.message.box.message.me.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardViewHolder implements ViewBinding {
   public final CardView cardView;
   public final ImageView imageView;
   public final ProgressBar progressBar;
   public final TextView titleView;

   public CardViewHolder(CardView cardView, TextView titleView, ImageView imageView, ProgressBar progressBar) {
      this.cardView = cardView;
      this.titleView = titleView;
      this.imageView = imageView;
      this.progressBar = progressBar;
   }

   @Override
   public View getRoot() {
      // The card itself is the root, so attaching the binding attaches the whole card with its
      // three children.
      View root = (View)this.cardView;
      return root;
   }
}
