/*
 * Handles results sent to the blocking screen: a boolean from the premium dialog, ad positions
 * from the ad loader, and the list of blocked conversations. For the list, it maps each item,
 * inserts ads through ListAds, refills the activity's blocked list in place and refreshes the
 * adapter and empty state. The first list delivery also starts ad loading with a mode 2 instance
 * of this class as callback, so later ad results come back here as positions.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.lists.ListAds;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

/**
 * Mode 0 toggles the drop setting, modes 1 and 2 refresh an ad item, any other mode
 * receives the blocked conversations list.
 */
public final class BlockingConversationsLambda extends Lambda implements Function1 {

   public final int mode;
   public final BlockingActivity activity;

   public BlockingConversationsLambda(BlockingActivity activity, int mode) {
      super(1);
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * Rebinds only the ad row at position with the ad_payload payload; both branches do the same,
    * and a null adapter ends in the uninitialized-property exception.
    */
   public final void notifyAdPayload(int position) {
      switch(this.mode) {
      case 1: {
      BaseAdapter adapter = BlockingActivity.getBlockedMessagesAdapter(this.activity);

      if (adapter != null) {
         adapter.notifyAdItem(position, "ad_payload");
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("blockedMessagesAdapter");
         throw null;
      }
      return;
      }
      default: {
      BaseAdapter adapter = BlockingActivity.getBlockedMessagesAdapter(this.activity);

      if (adapter != null) {
         adapter.notifyAdItem(position, "ad_payload");
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("blockedMessagesAdapter");
         throw null;
      }

      return;
      }
      }

   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((Boolean)value).booleanValue();
         boolean dropEnabled = this.activity.getPrefs().getBoolean("drop");
         PreferenceView dropView = this.activity.getBinding().drop;
         dropView.setWidget(!dropEnabled);
         this.activity.getPrefs().putBoolean("drop", !dropEnabled);
         AppUtilsKt.logEvent("drop_message", dropEnabled ? "disable" : "enable", "block", false);
         return Unit.INSTANCE;
      case 1:
         this.notifyAdPayload(((Number)value).intValue());
         return Unit.INSTANCE;
      case 2:
         this.notifyAdPayload(((Number)value).intValue());
         return Unit.INSTANCE;
      default:
         List convList = (List)value;
         Intrinsics.checkNotNullExpressionValue(convList, "conv");
         // Each conversation is mapped with ConversationMapping(18), then copied into a new list,
         // which filterConversations receives together with the activity's ad IDs and ad items.
         ArrayList mapped = CollectionUtils.toArrayList((Collection)CollectionUtils.mapItems((Iterable)convList, new ConversationMapping(18)));
         ArrayList conversations = new ArrayList(mapped);
         ListAds.filterConversations(this.activity, conversations, BlockingActivity.getAdIdsList(this.activity), BlockingActivity.getAdItemList(this.activity));
         // The activity's list is cleared and refilled rather than replaced, so anything holding
         // that list instance sees the new contents.
         BlockingActivity.getBlockedConvList(this.activity).clear();
         BlockingActivity.getBlockedConvList(this.activity).addAll(conversations);
         // Ad loading starts only while the activity's flag is unset, and the flag is set first,
         // so any later delivery takes the else branch.
         if (!BlockingActivity.isFirstTimeCall(this.activity)) {
            BlockingActivity.markFirstTimeCall(this.activity);
            ListAds.loadConversations(this.activity, "block", BlockingActivity.getBlockedConvList(this.activity), BlockingActivity.getAdItemList(this.activity), new BlockingConversationsLambda(this.activity, 2));
         } else {
            // keep ad items that have already loaded in place of the fresh placeholders
            Iterator iterator = BlockingActivity.getBlockedConvList(this.activity).iterator();
            // The ad item list must have at least as many entries as the blocked list, since it is
            // read at the same index. For example, if entry 3 is an AD placeholder and ad item 3
            // has loaded, the loaded item replaces it; a null or unloaded ad item leaves the
            // placeholder.
            int index = 0;

            while(iterator.hasNext()) {
               Object item = iterator.next();
               int nextIndex = index + 1;

               // index goes negative only if the int counter overflows, which this check turns
               // into an exception.
               if (index < 0) {
                  ResultUtils.throwIndexOverflow();
                  throw null;
               }
               Conversation conversation = (Conversation)item;
               Conversation adItem = (Conversation)BlockingActivity.getAdItemList(this.activity).get(index);
               if (Intrinsics.areEqual(conversation.isAd(), "AD")) {
                  boolean adLoaded = adItem != null ? adItem.isAdLoaded() : false;
                  if (adLoaded) {
                     BlockingActivity.getBlockedConvList(this.activity).set(index, adItem);
                  }
               }

               index = nextIndex;
            }
         }

         // A missing adapter is reported as an uninitialized blockedMessagesAdapter after the list
         // has already been updated.
         BaseAdapter adapter = BlockingActivity.getBlockedMessagesAdapter(this.activity);

         if (adapter != null) {
            adapter.notifyDataChanged();
            this.activity.updateEmptyState();
            return Unit.INSTANCE;
         }

         Intrinsics.throwUninitializedPropertyAccessException("blockedMessagesAdapter");
         throw null;
      }
   }
}
