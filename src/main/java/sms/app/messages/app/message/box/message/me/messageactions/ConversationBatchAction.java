/*
 * Fans a list of thread ids out into one background coroutine each, running MarkThreadReadTask
 * with this instance and the caller's callback. The context and repository are fixed at
 * construction, and package-level static accessors expose them to code holding an instance.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

public final class ConversationBatchAction {
   private final Context context;
   private final ConversationRepository convRepo;

   public ConversationBatchAction(Context context, ConversationRepository convRepo) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(convRepo, "convRepo");
      this.context = context;
      this.convRepo = convRepo;
   }

   /**
    * Static read access to a private field for code that holds an instance; the field is never
    * null after construction.
    */
   public static final Context getContext(ConversationBatchAction action) {
      return action.context;
   }

   public static final ConversationRepository getConvRepo(ConversationBatchAction action) {
      return action.convRepo;
   }

   /**
    * An empty list launches nothing. Each element is unboxed through Number, so a non-numeric
    * element throws ClassCastException mid-loop after earlier ids have already been launched. The
    * same callback object goes to every task, so for ids [3, 7] two tasks each receive it.
    */
   public final void launchForEach(List threadIds, Function0 callback) {
      Iterator iterator = threadIds.iterator();

      while(iterator.hasNext()) {
         Number threadId = (Number)iterator.next();
         CoroutineLauncher.launch$default(CoroutineScopes.getBackgroundScope(), null, new MarkThreadReadTask(threadId.longValue(), this, callback, null), 3);
      }

   }
}
