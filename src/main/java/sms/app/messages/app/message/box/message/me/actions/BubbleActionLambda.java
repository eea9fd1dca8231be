/*
 * A Kotlin one-argument function used as several callbacks of the bubble screen, with the int
 * `type` choosing the behaviour inside `invoke`. Types 0 and 1 are view clicks that go through
 * `onClickAction`: the schedule button and the attachment button. Type 2 refreshes the send state.
 * Type 3 finishes a successful schedule. Types 4 to 6 reset the composer through
 * `resetConversation`. Any other type replaces the activity's message list and launches
 * `RefreshAdapterCoroutine` on the main scope. All branches read and mutate state held by the same
 * `MessagesBubbleActivity`: its binding, attachment lists and message list.
 */
package sms.app.messages.app.message.box.message.me.actions;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import androidx.core.app.ActivityCompat;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensionsKt;

/**
 * `super(1)` declares arity one, matching `Function1.invoke`.
 */
public final class BubbleActionLambda extends Lambda implements Function1 {
   public final int type;
   public final MessagesBubbleActivity activity;

   public BubbleActionLambda(MessagesBubbleActivity activity, int type) {
      super(1);
      this.type = type;
      this.activity = activity;
   }

   /**
    * Reached from `invoke` only with types 0 and 1: type 0 runs the schedule action, and any other
    * type runs the attachment action.
    */
   public final void onClickAction(View view) {
      int type = this.type;
      MessagesBubbleActivity activity = this.activity;
      switch(type) {
         case 0:
            Intrinsics.checkNotNullParameter(view, "it");
            String event;
            // The event name is "schedule_pro" only when the user is not ads-free and the pro
            // feature list contains "sched". Otherwise it is "schedule". The event is logged
            // before the dialog opens.
            if (!(new UiPreferences(activity)).isAdsFree() && AppHelpers.getProFeatures().contains("sched")) {
               event = "schedule_pro";
            } else {
               event = "schedule";
            }

            AppUtilsKt.logEvent(event, "click", "msg_bubble", false);
            activity.showScheduleDialog();
            break;
         default:
            Intrinsics.checkNotNullParameter(view, "it");
            // Without storage permission, it requests read and write storage with request code 1.
            // It also hides the keyboard and clears focus from the message field instead of
            // opening the picker, so the user must tap again after granting.
            if (!(new AndroidPermissionChecker(activity)).hasStoragePermission()) {
               int permissionCode = ActivityHelpersKt.REQUEST_CODE;
               String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
               ActivityCompat.requestPermissions(activity, permissions, 1);
               MessagesEditText text = activity.getBinding().message;
               Intrinsics.checkNotNullExpressionValue(text, "binding.message");
               ViewExtensionsKt.hideKeyboard(text);
               activity.getBinding().message.clearFocus();
            } else if (MessagesBubbleActivity.getAttachments(activity).size() >= 10) {
               AlertDialogHelper dialog = new AlertDialogHelper(activity);
               String title = activity.getResources().getString(R.string.attachment_limit);
               Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.attachment_limit)");
               String message = activity.getResources().getString(R.string.attachment_limit_msg);
               Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.attachment_limit_msg)");
               String ok = activity.getResources().getString(R.string.ok);
               Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.string.ok)");
               AlertDialogHelper.showMessageDialog(dialog, activity, title, message, ok);
            } else {
               MessagesBubbleActivity.openAttachmentPicker(activity);
            }
      }

   }

   /**
    * `value` is ignored. Types 4, 5 and the default run the same three steps: reset the composer,
    * hide the attachment preview and clear the pending attachments.
    */
   public final void resetConversation(long value) {
      int type = this.type;
      MessagesBubbleActivity activity = this.activity;
      switch(type) {
         case 4:
            activity.resetComposer();
            MessagesBubbleActivity.hideAttachmentPreview(activity);
            MessagesBubbleActivity.getPendingAttachments(activity).clear();
            break;
         case 5:
            activity.resetComposer();
            MessagesBubbleActivity.hideAttachmentPreview(activity);
            MessagesBubbleActivity.getPendingAttachments(activity).clear();
            break;
         default:
            activity.resetComposer();
            MessagesBubbleActivity.hideAttachmentPreview(activity);
            MessagesBubbleActivity.getPendingAttachments(activity).clear();
      }

   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      MessagesBubbleActivity activity = this.activity;
      switch(type) {
         case 0:
            this.onClickAction((View)value);
            return Unit.INSTANCE;
         case 1:
            this.onClickAction((View)value);
            return Unit.INSTANCE;
         case 2:
            ((Boolean)value).booleanValue();
            activity.refreshSendState();
            return Unit.INSTANCE;
         case 3:
            // The string is only null-checked. The order is: drop the schedule selection, reload
            // the current thread, clear the composer and attachments, reset the input, then show
            // the success dialog and log.
            Intrinsics.checkNotNullParameter((String)value, "it");
            MessagesBubbleActivity.clearScheduleSelection(activity);
            activity.loadConversation(MessagesBubbleActivity.getThreadId(activity));
            activity.resetComposer();
            MessagesBubbleActivity.hideAttachmentPreview(activity);
            MessagesBubbleActivity.getPendingAttachments(activity).clear();
            MessagesEditText text = activity.getBinding().message;
            Intrinsics.checkNotNullExpressionValue(text, "binding.message");
            CoroutineLauncher.resetInput(text);
            AlertDialogHelper dialog = new AlertDialogHelper(activity);
            String title = activity.getResources().getString(R.string.scheduled);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.scheduled)");
            String message = activity.getResources().getString(R.string.schedule_message_success);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…schedule_message_success)");
            String ok = activity.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.string.ok)");
            AlertDialogHelper.showMessageDialog(dialog, activity, title, message, ok);
            AppUtilsKt.logEvent("success", "schedule", "sched", false);
            return Unit.INSTANCE;
         case 4:
            // Types 4 to 6 unbox a `Number` to `long`. A null or non-numeric argument throws
            // before any reset happens.
            this.resetConversation(((Number)value).longValue());
            return Unit.INSTANCE;
         case 5:
            this.resetConversation(((Number)value).longValue());
            return Unit.INSTANCE;
         case 6:
            this.resetConversation(((Number)value).longValue());
            return Unit.INSTANCE;
         default:
            // The default type takes the new message list. Clearing before `addAll` replaces the
            // old contents instead of appending to them.
            ArrayList list = (ArrayList)value;
            Intrinsics.checkNotNullParameter(list, "msgList");
            MessagesBubbleActivity.getMessages(activity).clear();
            MessagesBubbleActivity.getMessages(activity).addAll(list);
            // The adapter refresh is launched only after the list has been replaced, so the
            // coroutine sees the new messages.
            CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new RefreshAdapterCoroutine(activity, null), 3);
            return Unit.INSTANCE;
      }
   }
}
