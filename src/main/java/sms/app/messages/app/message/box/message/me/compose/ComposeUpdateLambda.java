/*
 * A two-argument callback whose id picks the behaviour: 0 handles removing an attachment, 1 opens
 * the recipient menu for a chip, and any other id handles a tap on a message. Each branch reads
 * and changes ComposeActivity state through its static accessors and view binding, and returns
 * Unit. The arguments are cast to the types of the chosen branch, so a caller must pass the types
 * that match its id, or a ClassCastException is thrown.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.dialog.DialogActions;
import sms.app.messages.app.message.box.message.me.messageactions.MessageResender;
import sms.app.messages.app.message.box.message.me.messageactions.ResendMessageJob;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensions;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class ComposeUpdateLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
   /**
    * Selects the branch in invoke; every value other than 0 and 1 falls through to the message-tap
    * branch.
    */
   public final int id;
   public final ComposeActivity activity;

   public ComposeUpdateLambda(ComposeActivity activity, int id) {
      super(2);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Object first, Object second) {
      switch (this.id) {
         case 0: {
            // an attachment was removed from the compose box
            Attachment attachment = (Attachment) first;
            // The second argument must be a Number; its int value is the adapter position to
            // delete.
            int position = ((Number) second).intValue();
            Intrinsics.checkNotNullParameter(attachment, "<anonymous parameter 0>");
            AttachmentAdapter attachmentAdapter = ComposeActivity.getImagesAttachmentsAdapter(this.activity);
            // When no image attachment adapter exists, nothing is deleted, but the visibility
            // updates below still run.
            if (attachmentAdapter != null) {
               attachmentAdapter.deleteItem(position);
            }

            RecyclerView attachments = this.activity.getBinding().attachments;
            Intrinsics.checkNotNullExpressionValue(attachments, "binding.attachments");
            boolean hasAttachments;
            // Visibility follows the activity's attachments list, not the adapter, so the row
            // stays visible while that list still holds items.
            if (ComposeActivity.getAttachmentsList(this.activity).isEmpty()) {
               hasAttachments = false;
            } else {
               hasAttachments = true;
            }

            ViewExtensions.setVisible(attachments, hasAttachments, 8);
            // The empty-state view is set to View.GONE when attachments remain in attachments
            // mode. It is set to View.VISIBLE when there are no recipients, and otherwise left
            // unchanged. Each visibility is checked first, so setVisibility is called only on a
            // change.
            if (!ComposeActivity.getAttachmentsList(this.activity).isEmpty() && ComposeActivity.isAttachmentsMode(this.activity)) {
               View messagesEmpty = this.activity.getBinding().messagesEmpty;
               Intrinsics.checkNotNullExpressionValue(messagesEmpty, "binding.messagesEmpty");
               if (messagesEmpty.getVisibility() != 8) {
                  messagesEmpty.setVisibility(8);
               }
            } else if (ComposeActivity.getRecipients(this.activity).isEmpty()) {
               View messagesEmpty = this.activity.getBinding().messagesEmpty;
               Intrinsics.checkNotNullExpressionValue(messagesEmpty, "binding.messagesEmpty");
               if (messagesEmpty.getVisibility() != 0) {
                  messagesEmpty.setVisibility(0);
               }
            }

            // Views are refreshed after the visibility changes, so the refresh sees the updated
            // attachment row.
            this.activity.refreshViews();
            return Unit.INSTANCE;
         }
         case 1: {
            Recipient recipient = (Recipient) first;
            String addressOrName = (String) second;
            Intrinsics.checkNotNullParameter(recipient, "recipient");
            Intrinsics.checkNotNullParameter(addressOrName, "addressOrName");
            ComposeActivity.showRecipientMenu(this.activity, recipient, addressOrName);
            return Unit.INSTANCE;
         }
         default: {
            Message message = (Message) first;
            long messageId = ((Number) second).longValue();
            Intrinsics.checkNotNullParameter(message, "message");
            // a tap on a failed message retries sending it once
            if (message.isFailedMessage() && messageId != ComposeActivity.getCurrentMessageId(this.activity)) {
               ComposeActivity.setCurrentMessageId(this.activity, messageId);
               // In selection mode the id is still recorded, so a later tap on the same message
               // will not trigger a resend.
               if (!ComposeActivity.isSelectionMode(this.activity)) {
                  MessageResender resender = this.activity.getMessageResender();
                  // A missing resender throws an uninitialized-property error that names
                  // "retrySending".
                  if (resender == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("retrySending");
                     throw null;
                  }
                  long contentId = message.getContentId();
                  int subId = message.getSubId();
                  DialogActions actions = DialogActions.INSTANCE;
                  // The resend runs on the background scope, using the message's content id and
                  // subId together with the shared DialogActions instance.
                  CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null,
                        new ResendMessageJob(resender, contentId, subId, actions, null), 3);
                  // Two seconds later, ComposeRunnable with id 4 is posted to the main looper.
                  new Handler(Looper.getMainLooper()).postDelayed(new ComposeRunnable(this.activity, 4), 2000L);
               }
            }

            // The toolbar menu is changed only when the subject text is non-empty; otherwise the
            // menu and the selection mode are left alone.
            if (ComposeActivity.getSubjectText(this.activity).length() > 0) {
               Toolbar toolbar = this.activity.getBinding().toolbar;
               // In selection mode, menu, delete and copy are shown and clear, next and previous
               // are hidden. Outside it, the reverse applies. Null checks skip any item the menu
               // lacks.
               if (ComposeActivity.isSelectionMode(this.activity)) {
                  MenuItem menuItem = toolbar.getMenu().findItem(R.id.menuMenu);
                  if (menuItem != null) {
                     menuItem.setVisible(true);
                  }

                  MenuItem deleteItem = toolbar.getMenu().findItem(R.id.delete);
                  if (deleteItem != null) {
                     deleteItem.setVisible(true);
                  }

                  MenuItem copyItem = toolbar.getMenu().findItem(R.id.copy);
                  if (copyItem != null) {
                     copyItem.setVisible(true);
                  }

                  MenuItem clearItem = toolbar.getMenu().findItem(R.id.clear);
                  if (clearItem != null) {
                     clearItem.setVisible(false);
                  }

                  MenuItem nextItem = toolbar.getMenu().findItem(R.id.next);
                  if (nextItem != null) {
                     nextItem.setVisible(false);
                  }

                  MenuItem previousItem = toolbar.getMenu().findItem(R.id.previous);
                  if (previousItem != null) {
                     previousItem.setVisible(false);
                  }

                  // Selection mode is written back to match the menu set just above.
                  this.activity.setSelectionMode(true);
               } else {
                  MenuItem clearItem = toolbar.getMenu().findItem(R.id.clear);
                  if (clearItem != null) {
                     clearItem.setVisible(true);
                  }

                  MenuItem nextItem = toolbar.getMenu().findItem(R.id.next);
                  if (nextItem != null) {
                     nextItem.setVisible(true);
                  }

                  MenuItem previousItem = toolbar.getMenu().findItem(R.id.previous);
                  if (previousItem != null) {
                     previousItem.setVisible(true);
                  }

                  MenuItem deleteItem = toolbar.getMenu().findItem(R.id.delete);
                  if (deleteItem != null) {
                     deleteItem.setVisible(false);
                  }

                  MenuItem copyItem = toolbar.getMenu().findItem(R.id.copy);
                  if (copyItem != null) {
                     copyItem.setVisible(false);
                  }

                  MenuItem menuItem = toolbar.getMenu().findItem(R.id.menuMenu);
                  if (menuItem != null) {
                     menuItem.setVisible(false);
                  }

                  // Selection mode is written back as false to match the non-selection menu.
                  this.activity.setSelectionMode(false);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
