/*
 * Carries out bulk actions on selected blocked conversations: deleting them, unblocking them, or
 * blocking them again. Each mode turns the conversations into a list of IDs and hands it to
 * HomeViewModel, then posts an UnblockConversationsEvent or shows a toast. Unblocking also shows a
 * snackbar whose action is a mode 1 instance built on the same conversations list, which blocks
 * them again.
 */
package sms.app.messages.app.message.box.message.me.blocking;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.events.UnblockConversationsEvent;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel;

/**
 * Mode 0 deletes the conversations, mode 1 blocks them again (undo), any other mode unblocks them.
 */
public final class BlockingUnblockLambda extends Lambda implements Function0 {

   public final int mode;
   public final BlockingActivity activity;
   /**
    * The selection the action applies to; the undo instance created by the unblock mode shares
    * this same list reference.
    */
   public final ArrayList conversations;

   public BlockingUnblockLambda(BlockingActivity activity, ArrayList conversations, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
      this.conversations = conversations;
   }

   public final void runConversationAction() {
      switch(this.mode) {
      case 0: {
         HomeViewModel model = BlockingActivity.getHomeViewModel(this.activity);
         // Capacity matches the selection size; the IDs are then copied into a new list for the
         // call.
         ArrayList ids = new ArrayList(this.conversations.size());
         Iterator iterator = this.conversations.iterator();

         while(iterator.hasNext()) {
            ids.add(Long.valueOf(((Conversation)iterator.next()).getId()));
         }

         // Deletion gets a no-op completion action; the selection is cleared and a short toast
         // shown right after the call returns.
         model.deleteConversations(this.activity, new ArrayList(ids), DialogActions.NoOpAction21);
         this.activity.clearAdapterSelection();
         Toast.makeText(this.activity, this.activity.getString(R.string.message_delete_successfully), 0).show();
         break;
      }
      case 1: {
         HomeViewModel model = BlockingActivity.getHomeViewModel(this.activity);
         ArrayList ids = new ArrayList(this.conversations.size());
         Iterator iterator = this.conversations.iterator();

         while(iterator.hasNext()) {
            ids.add(Long.valueOf(((Conversation)iterator.next()).getId()));
         }

         // true sets them blocked again; the event carries false here and true in the unblock
         // branch.
         model.updateBlockedState(new ArrayList(ids), true);
         EventBus.getDefault().post(new UnblockConversationsEvent(this.conversations, false));
         break;
      }
      default: {
         AppUtilsKt.logEvent("unblock", "long_click", "block", false);
         HomeViewModel model = BlockingActivity.getHomeViewModel(this.activity);
         ArrayList ids = new ArrayList(this.conversations.size());
         Iterator iterator = this.conversations.iterator();

         while(iterator.hasNext()) {
            ids.add(Long.valueOf(((Conversation)iterator.next()).getId()));
         }

         // false clears the blocked state; the snackbar's undo instance uses mode 1 with the same
         // list, so triggering it re-blocks exactly these conversations.
         model.updateBlockedState(new ArrayList(ids), false);
         ConstraintLayout main = this.activity.getBinding().container;
         Intrinsics.checkNotNullExpressionValue(main, "binding.main");
         this.activity.showSnackbar(main, R.string.unblocked_messages_title, new BlockingUnblockLambda(this.activity, this.conversations, 1));
         EventBus.getDefault().post(new UnblockConversationsEvent(this.conversations, true));
         this.activity.clearAdapterSelection();
      }
      }

   }

   @Override
   public final Object invoke() {
      // All three modes go through runConversationAction, which switches on mode again.
      switch(this.mode) {
      case 0:
         this.runConversationAction();
         return Unit.INSTANCE;
      case 1:
         this.runConversationAction();
         return Unit.INSTANCE;
      default:
         this.runConversationAction();
         return Unit.INSTANCE;
      }

   }
}
