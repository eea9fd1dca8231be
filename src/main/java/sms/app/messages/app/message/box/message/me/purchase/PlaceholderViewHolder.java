/*
 * Holds a PlaceholderBinding, gives its root view to BaseViewHolder and keeps the binding so
 * callers can reach its views through getBinding.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import sms.app.messages.app.message.box.message.me.databinding.PlaceholderBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class PlaceholderViewHolder extends BaseViewHolder {
   private final PlaceholderBinding binding;

   public PlaceholderViewHolder(PlaceholderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final PlaceholderBinding getBinding() {
      return this.binding;
   }
}
