/*
 * Holds a context and messages repository and starts UpdateAddressTask on the background scope for
 * one message. The static accessors expose both fields so the task, which receives this instance,
 * can reach the repository and content resolver.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;

public final class MessageAddressAction {
   private final Context context;
   private final MessagesRepository messagesRepository;

   public MessageAddressAction(Context context, MessagesRepository messagesRepository) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
      this.context = context;
      this.messagesRepository = messagesRepository;
   }

   public static final Context getContext(MessageAddressAction action) {
      return action.context;
   }

   public static final MessagesRepository getMessagesRepository(MessageAddressAction action) {
      return action.messagesRepository;
   }

   /**
    * The task constructor takes address before uri, the reverse of this method's order. The task
    * compares address with "sms" to pick its path, and onComplete is passed through untouched.
    */
   public final void launchAddressUpdate(long messageId, Uri uri, String address, Function0 onComplete) {
      CoroutineLauncher.launch$default(CoroutineScopes.getBackgroundScope(), null, new UpdateAddressTask(this, messageId, address, uri, onComplete, null), 3);
   }
}
