/*
 * Watches the SMS provider and turns a changed row into a Message handed to a background
 * coroutine. Unless refresh has switched it off, onChange launches MessageUriLookup with the
 * changed URI. processChangedMessage then reads that row, skips it if its id equals the last id
 * handled, builds a Message, and launches ObservedMessageHandler with that Message and the
 * caller's callback. The context, repository and sender are shared through the static accessor
 * methods.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.sending.MessageSender;

public final class SmsContentObserver extends ContentObserver {
   private final Context context;
   private final ConversationRepository conversationRepo;
   /**
    * Id of the last message handed on. It starts at 0 and is compared only with the most recent
    * id, so a repeat of an older id is not caught.
    */
   private long contentIdG;
   private final MessageSender sendMessage;
   /**
    * Once refresh sets this, it stays true in this class, and onChange stops launching lookups.
    */
   private boolean onChangeCalled;

   public SmsContentObserver(Context context, Handler handler, ConversationRepository conversationRepo, MessageSender sendMessage) {
      super(handler);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.conversationRepo = conversationRepo;
      this.sendMessage = sendMessage;
   }

   /**
    * These static accessors give other classes read access to the private fields.
    */
   public static final Context getContext$p(SmsContentObserver observer) {
      return observer.context;
   }

   public static final ConversationRepository getConversationRepo$p(SmsContentObserver observer) {
      return observer.conversationRepo;
   }

   public static final MessageSender getSendMessage$p(SmsContentObserver observer) {
      return observer.sendMessage;
   }

   // Reads the changed SMS row and hands it on once per message id.
   public static final void processChangedMessage(SmsContentObserver observer, Uri uri, Long id, MultiLambda callback) {
      // A null URI or id makes the call do nothing.
      if (uri != null && id != null) {
         try {
            String[] projection = {"_id", "thread_id", "address", "body", "date", "date_sent", "seen", "read", "type",
                    "locked", "status", "error_code", "sub_id"};
            Cursor cursor = observer.context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
               try {
                  if (cursor.moveToFirst()) {
                     long threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
                     long messageId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                     // A change reported again for the same message, for example id 42 twice in a
                     // row, closes the cursor and launches nothing the second time.
                     if (messageId != observer.contentIdG) {
                        // The id is recorded before the remaining columns are read, so if a later
                        // read throws, this message is still treated as handled.
                        observer.contentIdG = messageId;
                        String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                        String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                        long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                        long dateSent = cursor.getLong(cursor.getColumnIndexOrThrow("date_sent"));
                        boolean seen = cursor.getInt(cursor.getColumnIndexOrThrow("seen")) != 0;
                        boolean read = cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0;
                        int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        boolean locked = cursor.getInt(cursor.getColumnIndexOrThrow("locked")) != 0;
                        // sub_id may be absent from the provider's columns; getColumnIndex then
                        // returns -1, and the message gets subscription -1.
                        int subIdColumn = cursor.getColumnIndex("sub_id");
                        int noSubId = -1;
                        int subId;
                        if (subIdColumn != -1) {
                           subId = cursor.getInt(cursor.getColumnIndexOrThrow("sub_id"));
                        } else {
                           subId = -1;
                        }
                        int resolvedSubId = subId == 0
                                ? cursor.getColumnIndex("sub_id") != -1
                                ? cursor.getInt(cursor.getColumnIndexOrThrow("sub_id")) : noSubId : subId;
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        int errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("error_code"));
                        cursor.close();
                        // A null address becomes an empty string, while a null body is passed as
                        // is.
                        String safeAddress = address == null ? "" : address;
                        // The fields after status get the defaults the Message constructor declares.
                        Message message = new Message(threadId, messageId, safeAddress, type, "sms", date, dateSent, seen, read,
                                locked, resolvedSubId, false, body, errorCode, status, "", "", 0, 0, 0, 0, 0, "", "",
                                new java.util.ArrayList<>(), null);
                        // Handling continues off the observer's thread in the background scope,
                        // carrying the id, the thread and the caller's callback.
                        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null,
                                new ObservedMessageHandler(observer, messageId, message, threadId, callback, null), 3);
                     } else {
                        cursor.close();
                     }
                  } else {
                     cursor.close();
                  }
               } catch (Exception e) {
                  // Errors while reading columns, such as a required column missing for
                  // getColumnIndexOrThrow, are logged under the MessageAppLog tag.
                  Log.e("MessageAppLog", "onChange: " + e.getMessage());
               }
            }
         } catch (Exception e) {
            // Errors while querying the changed row are ignored.
         }
      }
   }

   public static final void refresh(SmsContentObserver observer) {
      observer.onChangeCalled = true;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      // While onChangeCalled is false, every notification, including self changes, starts a lookup
      // for the given URI, which may be null.
      super.onChange(selfChange, uri);
      if (!this.onChangeCalled) {
         CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new MessageUriLookup(uri, this, null), 3);
      }

   }
}
