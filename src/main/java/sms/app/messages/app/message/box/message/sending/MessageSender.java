/*
 * Sends outgoing SMS and MMS messages and keeps the local conversation store in step with them.
 * sendMessage resolves or creates the thread, appends the saved signature and picks an SmsManager
 * for the requested SIM. It then either builds an MMS from text and compressed images, or writes
 * an outbox SMS row to the system provider and the repository before handing off to a send or
 * schedule callback. sendSms splits a stored message into parts, sends them through SmsManager
 * with sent and optional delivery broadcasts, and reports failures through the mark-failed
 * handler; resendMms rebuilds an MMS from a loaded PDU and the stored parts. The static helpers
 * find a conversation by thread id and its recipients, matched against paged contacts.
 * appPreference, markFailedHandler and subscriptionManagerCompat are assigned after construction
 * and must be set before the send methods run, since reading them unset throws.
 */
package sms.app.messages.app.message.box.message.sending;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.base_module.model.SubscriptionInfoCompat;
import sms.app.messages.app.message.box.message.data_module.receiver.SendSmsReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsDeliveredReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.SmsSentReceiver;
import sms.app.messages.app.message.box.message.me.base.CursorUtils;
import sms.app.messages.app.message.box.message.me.network.MessageBus;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers;
import sms.app.messages.app.message.box.message.me.collections.EmptyItems;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.MapCapacity;
import sms.app.messages.app.message.box.message.me.collections.Maps;
import sms.app.messages.app.message.box.message.me.strings.StringConcat;
import androidx.core.content.ContentValuesKt;
import sms.app.messages.app.message.box.message.me.managed.CursorFilterLambda;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;
import sms.app.messages.app.message.box.message.me.image.ImageCompressor;
import sms.app.messages.app.message.box.message.me.messageactions.MessageActionHandler;
import sms.app.messages.app.message.box.message.me.messageactions.PendingMessageRequest;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;
import sms.app.messages.app.message.box.message.me.mapper.CursorToRecipient;
import sms.app.messages.app.message.box.message.me.mms.MmsSender;
import sms.app.messages.app.message.box.message.sending.MmsPartPayload;
import com.google.android.mms.pdu_alt.EncodedStringValue;
import com.google.android.mms.pdu_alt.MultimediaMessagePdu;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.conversationcategory.ContactQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.text.Encodings;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper;
import kotlin.Pair;

public final class MessageSender {
   /**
    * Set from outside after construction, like the two fields below. Each is read through a getter
    * or an inline check that throws an uninitialized-property exception while it is still null.
    */
   public AppPreference appPreference;
   /**
    * Receives the failure requests that sendSms builds for each path that does not send; read
    * through getMarkFailedHandler.
    */
   public MessageActionHandler markFailedHandler;
   /**
    * Supplies the active SIM subscriptions, which pick the fallback SmsManager and decide whether
    * sendSms tries to send at all.
    */
   public SimCardHelper subscriptionManagerCompat;
   private final Context context;
   private final ConversationRepository conversationRepository;
   private final ConversationSource cursorToConversation;
   private final CursorToRecipient cursorToRecipient;
   private final PhoneNumberNormalizer phoneNumberUtils;
   private final PermissionChecker permissionManager;

   /**
    * Stores the collaborators; phoneNumberUtils is the only one not null-checked here, and it is
    * used only when recipients are matched to contacts.
    */
   public MessageSender(Context context, ConversationRepository conversationRepository, ConversationSource cursorToConversation, CursorToRecipient cursorToRecipient, PhoneNumberNormalizer phoneNumberUtils, PermissionChecker permissionManager) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(conversationRepository, "conversationRepository");
      Intrinsics.checkNotNullParameter(cursorToConversation, "cursorToConversation");
      Intrinsics.checkNotNullParameter(cursorToRecipient, "cursorToRecipient");
      Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
      this.context = context;
      this.conversationRepository = conversationRepository;
      this.cursorToConversation = cursorToConversation;
      this.cursorToRecipient = cursorToRecipient;
      this.phoneNumberUtils = phoneNumberUtils;
      this.permissionManager = permissionManager;
   }

   /**
    * The request code is the message id cast to int, so each id gets its own PendingIntent.
    */
   public static final PendingIntent getSendPendingIntent(MessageSender sender, long id, int subId) {
      // The extras carry the message id and SIM subscription id to SendSmsReceiver.
      Intent intent = new Intent(sender.context, SendSmsReceiver.class).putExtra("id", id).putExtra("sub_id", subId);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, SendSmsR\u2026putExtra(\"sub_id\", subId)");
      // The int cast keeps only the low 32 bits of the id. PendingIntents are matched on request
      // code and intent filter, not on extras, so ids with equal low bits resolve to the same
      // PendingIntent.
      PendingIntent broadcast = PendingIntent.getBroadcast(sender.context, (int) id, intent, PendingIntent.FLAG_IMMUTABLE);
      Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(\n          \u2026.FLAG_IMMUTABLE\n        )");
      return broadcast;
   }

   /**
    * Static accessors take the instance explicitly and expose the private collaborators to code
    * outside this class.
    */
   public static final CursorToRecipient getCursorToRecipient(MessageSender sender) {
      return sender.cursorToRecipient;
   }

   public static final Context getContext(MessageSender sender) {
      return sender.context;
   }

   public static final PermissionChecker getPermissionManager(MessageSender sender) {
      return sender.permissionManager;
   }

   /**
    * Returns the recipient ids of the conversation whose id equals threadId, widened to Long. The
    * list is empty when the conversation query returns null or when no conversation matches.
    */
   public static final ArrayList getRecipientIds(MessageSender sender, long threadId) {
      ArrayList result = new ArrayList<>();
      // Loads every conversation, not just the one wanted; the match by id happens in memory after
      // mapping.
      Cursor cursor = ((ConversationQuery) sender.cursorToConversation).queryConversations();
      if (cursor != null) {
         Iterator iterator = CursorUtils.mapCursor(cursor, new CursorFilterLambda(sender.cursorToConversation, 4)).iterator();
         // The cursor can be closed here because mapCursor has already returned its rows as a
         // list.
         cursor.close();
         Object found;
         // Linear search that stops at the first conversation with the requested id; when the list
         // runs out, found ends as null.
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((Conversation) found).getId() != threadId);
         Conversation conversation = (Conversation) found;
         if (conversation != null) {
            Iterable recipientsIds = conversation.getRecipientsIds();
            result = new ArrayList<>(CollectionHelpers.sizeOrDefault(recipientsIds));
            for (Number number : (Iterable<Number>) recipientsIds) {
               result.add(Long.valueOf(number.longValue()));
            }
         }
         return result;
      }
      return result;
   }

   /**
    * Same scan as getRecipientIds, using mapper variant 2, but it returns the matching
    * Conversation itself. It returns null when the cursor is null or no id matches.
    */
   public static final Conversation findConversation(MessageSender sender, long threadId) {
      Cursor cursor = ((ConversationQuery) sender.cursorToConversation).queryConversations();
      Conversation conversation = null;
      if (cursor != null) {
         ArrayList items = CursorUtils.mapCursor(cursor, new CursorFilterLambda(sender.cursorToConversation, 2));
         cursor.close();
         for (Object item : items) {
            if (((Conversation) item).getId() == threadId) {
               conversation = (Conversation) item;
               break;
            }
         }
         return conversation;
      }
      return conversation;
   }

   /**
    * Builds the recipients of the conversation with id threadId and attaches to each the first
    * contact sharing one of its numbers. The result is empty when the cursor is null or the thread
    * is not found.
    */
   public static final ArrayList getRecipientsWithContacts(MessageSender sender, long threadId) {
      ArrayList result = new ArrayList<>();
      Cursor cursor = ((ConversationQuery) sender.cursorToConversation).queryConversations();
      if (cursor != null) {
         Iterator iterator = CursorUtils.mapCursor(cursor, new CursorFilterLambda(sender.cursorToConversation, 3)).iterator();
         cursor.close();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((Conversation) found).getId() != threadId);
         Conversation conversation = (Conversation) found;
         if (conversation != null) {
            // Contacts are loaded in pages of 300 until a short page is returned
            ArrayList contacts = new ArrayList<>();
            // Example: with 650 contacts the loop reads offsets 0, 300 and 600. The third page
            // holds 50 rows, fewer than 300, so the loop ends. An empty page ends it at once.
            int offset = 0;
            try {
               ArrayList page;
               do {
                  page = sender.conversationRepository.getContacts(offset);
                  if (page.isEmpty()) {
                     break;
                  }
                  contacts.addAll(new ArrayList(page));
                  offset += 300;
               } while (page.size() >= 300);
            } catch (Exception e) {
               // keep the contacts loaded so far
            }
            Iterable recipientsIds = conversation.getRecipientsIds();
            ArrayList recipientCursors = new ArrayList<>(CollectionHelpers.sizeOrDefault(recipientsIds));
            for (Number number : (Iterable<Number>) recipientsIds) {
               long recipientId = number.longValue();
               // One contact cursor per recipient id, in id order; a null cursor adds nothing
               // below.
               recipientCursors.add(((ContactQuery) sender.cursorToRecipient).queryContact(recipientId));
            }
            ArrayList recipientLists = new ArrayList<>();
            for (Cursor recipientCursor : (ArrayList<Cursor>) recipientCursors) {
               ArrayList recipients;
               if (recipientCursor != null) {
                  // If mapping throws, the cursor is closed with the error attached and the error
                  // is rethrown. On success it is closed with no error, so every non-null cursor
                  // is closed.
                  try {
                     recipients = CursorUtils.mapCursor(recipientCursor, new DispatchCallback(21, sender, recipientCursor));
                  } catch (Throwable e) {
                     CursorCloser.closeFinally(recipientCursor, e);
                     throw e;
                  }
                  CursorCloser.closeFinally(recipientCursor, null);
               } else {
                  recipients = null;
               }
               if (recipients != null) {
                  recipientLists.add(recipients);
               }
            }
            // The per-id lists are merged into one list of recipients, keeping their order.
            ArrayList allRecipients = CollectionHelpers.flatten(recipientLists);
            ArrayList matched = new ArrayList<>(CollectionHelpers.sizeOrDefault(allRecipients));
            for (Recipient recipient : (ArrayList<Recipient>) allRecipients) {
               Contact match = null;
               // Scans contacts in the order they were loaded and takes the first with any number
               // that isSameNumber reports equal to the recipient's address. With no match,
               // setContact receives null, replacing whatever contact the recipient held.
               for (Object item : contacts) {
                  boolean sameNumber = false;
                  ArrayList<PhoneNumber> numbers = ((Contact) item).getNumbers();
                  for (PhoneNumber number : numbers) {
                     PhoneNumberNormalizer phoneNumberUtils = sender.phoneNumberUtils;
                     String address = recipient.getAddress();
                     String contactAddress = number.getContactAddress();
                     // A null contact address is replaced by the recipient's own address before
                     // the comparison.
                     if (contactAddress == null) {
                        contactAddress = recipient.getAddress();
                     }
                     if (phoneNumberUtils.isSameNumber(address, contactAddress)) {
                        sameNumber = true;
                        break;
                     }
                  }
                  if (sameNumber) {
                     match = (Contact) item;
                     break;
                  }
               }
               recipient.setContact(match);
               matched.add(recipient);
            }
            result.addAll(matched);
         }
         return result;
      }
      return result;
   }

   public static final ConversationRepository getConversationRepository(MessageSender sender) {
      return sender.conversationRepository;
   }

   /**
    * Returns at once; ConversationUpdate runs on the background scope with the thread id, message,
    * contact and callback.
    */
   public final void sendAsync(long threadId, Message message, Contact contact, Function1 callback) {
      Intrinsics.checkNotNullParameter(message, "message");
      CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ConversationUpdate(this, threadId, message, contact, callback, null), 3);
   }

   /**
    * Throws an uninitialized-property exception while markFailedHandler is unset.
    */
   public final MessageActionHandler getMarkFailedHandler() {
      MessageActionHandler handler = this.markFailedHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("markFailed");
         throw null;
      }
      return handler;
   }

   /**
    * Resends a stored MMS on the message's own SIM and thread, using the To addresses from its PDU
    * and the bytes of its stored parts.
    */
   public final void resendMms(Message message, String messageFrom) {
      Intrinsics.checkNotNullParameter(messageFrom, "messageFrom");
      int subId = message.getSubId();
      long threadId = message.getThreadId();
      MultimediaMessagePdu response;
      try {
         // Any exception while loading the PDU is logged as a user event and ends the resend. A
         // null PDU also ends it, but without logging.
         response = (MultimediaMessagePdu) CoroutineScopes.runSafely(true, new ActionLambda(1, this, message));
      } catch (Exception e) {
         AppUtilsKt.logUserEvent("resend_mms ", e.toString());
         return;
      }
      if (response == null) {
         return;
      }
      // the PDU "To" header (151)
      EncodedStringValue[] addressRes = response.getTo();
      List recipients;
      // Without a To header the recipient list is empty. Otherwise each address becomes a string,
      // and blank ones such as "" or " " are dropped before reaching MmsSender.
      if (addressRes != null) {
         ArrayList addresses = new ArrayList<>(addressRes.length);
         for (EncodedStringValue address : addressRes) {
            addresses.add(address.getString());
         }
         ArrayList nonBlank = new ArrayList<>();
         recipients = nonBlank;
         for (Object item : addresses) {
            String address = (String) item;
            Intrinsics.checkNotNullExpressionValue(address, "it");
            if (!StringUtils.isBlank(address)) {
               nonBlank.add(item);
            }
         }
      } else {
         recipients = EmptyItems.LIST;
      }
      Iterable<MmsPart> parts = (Iterable) message.getParts();
      ArrayList payloads = new ArrayList<>();
      // Each part's bytes are loaded through ActionLambda(0). Parts that yield null are left out,
      // and a missing part name becomes an empty string.
      for (MmsPart part : parts) {
         byte[] data = (byte[]) CoroutineScopes.runSafely(true, new ActionLambda(0, this, part));
         MmsPartPayload payload;
         if (data == null) {
            payload = null;
         } else {
            String name = part.getName();
            payload = new MmsPartPayload(name == null ? "" : name, data, part.getType());
         }
         if (payload != null) {
            payloads.add(payload);
         }
      }
      // Subject and uri come from the stored message, and the body's character count is passed
      // along with the sender tag.
      new MmsSender(context)
            .sendMms(subId, threadId, recipients, payloads, message.getSubject(), message.getUri(),
            message.getBody().length(), messageFrom);
   }

   /**
    * Sends an already stored SMS through the chosen SIM. Each path that does not send, or whose
    * send call throws, hands a failure request to markFailedHandler. The last FailureReportTask
    * argument differs by path: 0 and 1 for failed send calls, 2 for an IllegalArgumentException, 3
    * for no active SIM, 4 for a failed permission check.
    */
   public final void sendSms(Message message, int subId, String messageFrom) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(messageFrom, "messageFrom");
      SimCardHelper subscriptions = this.subscriptionManagerCompat;
      if (subscriptions == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subscriptionManagerCompat");
         throw null;
      }
      int simCount = subscriptions.getActiveSubscriptions().size();
      // A status tag built from the prefix st_ and the active SIM count, or sf when the SIM is not
      // ready. Every failure report from this call carries it.
      String smsStatus = AppUtilsKt.isSimReady(this.context) ? StringConcat.withPrefix("st_", simCount) : "sf";
      MessageActionHandler failedHandler;
      PendingMessageRequest failedRequest;
      // When this permission check fails, nothing is sent and the message goes straight to the
      // failure report.
      if (new AndroidPermissionChecker(this.context).hasSendSmsPermission()) {
         Integer requestedSubId = subId;
         // -1 means no particular SIM. It maps to null, and the default SmsManager from
         // getSystemService is used instead.
         if (requestedSubId.intValue() == -1) {
            requestedSubId = null;
         }
         SmsManager smsManager;
         if (requestedSubId != null) {
            int id = requestedSubId.intValue();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            if (id != -1) {
               // If fetching the per-subscription manager throws, the exception is printed and the
               // default SmsManager is used in its place.
               try {
                  smsManager = SmsManager.getSmsManagerForSubscriptionId(id);
               } catch (Exception e) {
                  e.printStackTrace();
                  smsManager = null;
               }
            } else {
               smsManager = null;
            }
            if (smsManager == null) {
               Object systemService = context.getSystemService(SmsManager.class);
               Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService(SmsManager::class.java)");
               smsManager = (SmsManager) systemService;
            }
         } else {
            smsManager = this.context.getSystemService(SmsManager.class);
         }
         SimCardHelper activeSubscriptions = this.subscriptionManagerCompat;
         if (activeSubscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionManagerCompat");
            throw null;
         }
         List subscriptionList = activeSubscriptions.getActiveSubscriptions();
         if (smsManager == null) {
            // No manager for the requested SIM: fall back to an active subscription
            int subscriptionId;
            // With two or more active subscriptions the first one's id is taken; with exactly one,
            // that one's id; with none, the value 1. That id then goes through the same lookup as
            // the requested SIM above.
            if (subscriptionList.size() > 1) {
               subscriptionId = ((SubscriptionInfoCompat) subscriptionList.get(0)).getSubscriptionId();
               for (SubscriptionInfoCompat info : (List<SubscriptionInfoCompat>) subscriptionList) {
                  subscriptionId = ((SubscriptionInfoCompat) subscriptionList.get(0)).getSubscriptionId();
               }
            } else {
               subscriptionId = 1;
               for (SubscriptionInfoCompat info : (List<SubscriptionInfoCompat>) subscriptionList) {
                  subscriptionId = info.getSubscriptionId();
               }
            }
            Integer fallbackSubId = subscriptionId;
            if (fallbackSubId.intValue() == -1) {
               fallbackSubId = null;
            }
            if (fallbackSubId != null) {
               int id = fallbackSubId.intValue();
               Context context = this.context;
               Intrinsics.checkNotNullParameter(context, "context");
               if (id != -1) {
                  try {
                     smsManager = SmsManager.getSmsManagerForSubscriptionId(id);
                  } catch (Exception e) {
                     e.printStackTrace();
                     smsManager = null;
                  }
               } else {
                  smsManager = null;
               }
               if (smsManager == null) {
                  Object systemService = context.getSystemService(SmsManager.class);
                  Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService(SmsManager::class.java)");
                  smsManager = (SmsManager) systemService;
               }
            } else {
               smsManager = this.context.getSystemService(SmsManager.class);
            }
         }
         // An empty active-subscription list skips sending and reports failure, even when a
         // manager was found.
         if (!((Collection) subscriptionList).isEmpty()) {
            // divideMessage splits the body into parts that each fit one SMS; a null result
            // becomes an empty list.
            ArrayList<String> divided = smsManager.divideMessage(message.getBody());
            ArrayList parts = divided == null ? new ArrayList<>() : divided;
            ArrayList sentPIs = new ArrayList<>(CollectionHelpers.sizeOrDefault(parts));
            // sendMultipartTextMessage pairs intents with parts by index, so one sent
            // PendingIntent is added per part. All of them share the content id as request code
            // and an equal SmsSentReceiver intent.
            for (String part : (ArrayList<String>) parts) {
               Intent sentIntent = new Intent(this.context, SmsSentReceiver.class)
                     .putExtra("id", message.getContentId()).putExtra("threadId", message.getThreadId())
                     .putExtra("msg_uri", message.getUri().toString())
                     .putExtra("msg_count", message.getBody().length()).putExtra("messageFrom", messageFrom);
               Intrinsics.checkNotNullExpressionValue(sentIntent, "Intent(context, SmsSentR\u2026essageFrom\", messageFrom)");
               sentPIs.add(PendingIntent.getBroadcast(this.context, (int) message.getContentId(), sentIntent, PendingIntent.FLAG_IMMUTABLE));
            }
            ArrayList deliveredPIs = new ArrayList<>(CollectionHelpers.sizeOrDefault(parts));
            for (String part : (ArrayList<String>) parts) {
               Intent deliveredIntent = new Intent(this.context, SmsDeliveredReceiver.class)
                     .putExtra("id", message.getContentId()).putExtra("threadId", message.getThreadId())
                     .putExtra("msg_uri", message.getUri().toString());
               Intrinsics.checkNotNullExpressionValue(deliveredIntent, "Intent(context, SmsDeliv\u2026sage.getUri().toString())");
               PendingIntent broadcast = PendingIntent.getBroadcast(this.context, (int) message.getContentId(),
                     deliveredIntent, PendingIntent.FLAG_IMMUTABLE);
               // With the delivery-confirmation preference off, the entry becomes null. The list
               // still holds one slot per part, and no delivery report is requested.
               if (!getAppPreference().getBoolean("message_delivery_confirmations", false)) {
                  broadcast = null;
               }
               deliveredPIs.add(broadcast);
            }
            try {
               // A comma in the address means several recipients, and each gets its own multipart
               // send. A failure for one address marks the whole message failed and the loop moves
               // on to the next address.
               if (StringUtils.contains(message.getAddress(), ",", false)) {
                  Iterator iterator = StringUtils.split(message.getAddress(), new String[]{","}, 0, 6).iterator();
                  while (iterator.hasNext()) {
                     String address = (String) iterator.next();
                     try {
                        // Fresh copies of both intent lists are passed on every call.
                        smsManager.sendMultipartTextMessage(address, null, parts,
                              new ArrayList<PendingIntent>(sentPIs), new ArrayList<PendingIntent>(deliveredPIs));
                     } catch (Exception sendError) {
                        AppUtilsKt.logEvent("send_sms_cr_1", "send", sendError.toString(), false, false);
                        getMarkFailedHandler()
                              .updateMessageBox(new PendingMessageRequest(message.getContentId(), 1, message.getThreadId(),
                              message.getUri(), "sms", new FailureReportTask(messageFrom, message, this, smsStatus, 0)));
                     }
                  }
                  // Returning after the loop keeps the failure report below from being added on
                  // top of the per-address reports.
                  return;
               }
               // Single recipient: success returns at once, and a thrown exception is logged and
               // reported as failed.
               try {
                  smsManager.sendMultipartTextMessage(message.getAddress(), null, parts,
                        new ArrayList<PendingIntent>(sentPIs), new ArrayList<PendingIntent>(deliveredPIs));
                  return;
               } catch (Exception sendError) {
                  AppUtilsKt.logEvent("send_sms_cr_2", "send", sendError.toString(), false, false);
                  getMarkFailedHandler()
                        .updateMessageBox(new PendingMessageRequest(message.getContentId(), 1, message.getThreadId(),
                        message.getUri(), "sms", new FailureReportTask(messageFrom, message, this, smsStatus, 1)));
                  return;
               }
            } catch (IllegalArgumentException e) {
               // reported as failed below
            }
            // Reached only through an IllegalArgumentException thrown outside the send calls, such
            // as while testing or splitting the address. Exceptions from the send calls themselves
            // are caught inside.
            failedHandler = getMarkFailedHandler();
            failedRequest = new PendingMessageRequest(message.getContentId(), 1, message.getThreadId(), message.getUri(), "sms",
                  new FailureReportTask(messageFrom, message, this, smsStatus, 2));
         } else {
            failedHandler = getMarkFailedHandler();
            failedRequest = new PendingMessageRequest(message.getContentId(), 1, message.getThreadId(), message.getUri(), "sms",
                  new FailureReportTask(messageFrom, message, this, smsStatus, 3));
         }
      } else {
         failedHandler = getMarkFailedHandler();
         failedRequest = new PendingMessageRequest(message.getContentId(), 1, message.getThreadId(), message.getUri(), "sms",
               new FailureReportTask(messageFrom, message, this, smsStatus, 4));
      }
      // Each path that has not returned ends here with exactly one failure report.
      failedHandler.updateMessageBox(failedRequest);
   }

   /**
    * Composes and dispatches a new outgoing message. A single address without attachments, or
    * several addresses without attachments, become one stored SMS row. Anything else is built into
    * an MMS and handed to MmsSender directly. A positive delay schedules the SMS through
    * AlarmLambda instead of sending it through MessageSendCallback2. The callback is wrapped in
    * onThreadReady and receives the resolved thread id.
    */
   public final void sendMessage(int subId, long threadId, List addresses, String body, List attachments, int delay, String messageFrom, Function1 callback) {
      try {
         String text = body;
         Intrinsics.checkNotNullParameter(addresses, "addresses");
         Intrinsics.checkNotNullParameter(body, "body");
         Intrinsics.checkNotNullParameter(attachments, "attachments");
         Intrinsics.checkNotNullParameter(messageFrom, "messageFrom");
         long resolvedThreadId = 0L;
         // A threadId of 0 means the thread is unknown, so one is looked up or created for the
         // de-duplicated addresses. If that throws, the id stays 0 and the message is stored under
         // thread 0.
         if (threadId == 0L) {
            Context context = this.context;
            Collection recipients = (Collection) CollectionUtils.toSet((Iterable) addresses);
            Intrinsics.checkNotNullParameter(context, "context");
            try {
               resolvedThreadId = Telephony.Threads.getOrCreateThreadId(context, CollectionUtils.toSet((Iterable) recipients));
            } catch (Exception e) {
               // thread id stays 0
            }
         } else {
            resolvedThreadId = threadId;
         }
         AdCallback onThreadReady = new AdCallback(9, callback); // 9: the screen callback runs on the main scope (it touches views)
         // checkNotNull throws if the stored signature is null, and an empty signature leaves the
         // body unchanged. A non-empty one is appended after a " - " separator, placed on a new
         // line when the body has text.
         String signature = getAppPreference().getString("signature");
         Intrinsics.checkNotNull(signature);
         if (signature.length() != 0) {
            String signatureText;
            StringBuilder builder;
            if (body.length() > 0) {
               signatureText = getAppPreference().getString("signature");
               builder = StringConcat.builderOf(body, "\n - ");
            } else {
               signatureText = getAppPreference().getString("signature");
               builder = new StringBuilder(" - ");
            }
            text = builder.append(signatureText).toString();
         }
         // Same SIM resolution as in sendSms: -1, or a per-subscription lookup that throws, falls
         // back to the default manager.
         Integer requestedSubId = subId;
         if (requestedSubId.intValue() == -1) {
            requestedSubId = null;
         }
         SmsManager smsManager;
         if (requestedSubId != null) {
            int id = requestedSubId.intValue();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            if (id != -1) {
               try {
                  smsManager = SmsManager.getSmsManagerForSubscriptionId(id);
               } catch (Exception e) {
                  e.printStackTrace();
                  smsManager = null;
               }
            } else {
               smsManager = null;
            }
            if (smsManager == null) {
               Object systemService = context.getSystemService(SmsManager.class);
               Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService(SmsManager::class.java)");
               smsManager = (SmsManager) systemService;
            }
         } else {
            smsManager = this.context.getSystemService(SmsManager.class);
         }
         SimCardHelper subscriptions = this.subscriptionManagerCompat;
         if (subscriptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionManagerCompat");
            throw null;
         }
         List subscriptionList = subscriptions.getActiveSubscriptions();
         // The fallback choice follows the rule in sendSms: the first id when two or more SIMs are
         // active, the only id when one is active, and 1 when none is.
         if (smsManager == null) {
            // No manager for the requested SIM: fall back to an active subscription
            int subscriptionId;
            if (subscriptionList.size() > 1) {
               subscriptionId = ((SubscriptionInfoCompat) subscriptionList.get(0)).getSubscriptionId();
               for (SubscriptionInfoCompat info : (List<SubscriptionInfoCompat>) subscriptionList) {
                  subscriptionId = ((SubscriptionInfoCompat) subscriptionList.get(0)).getSubscriptionId();
               }
            } else {
               subscriptionId = 1;
               for (SubscriptionInfoCompat info : (List<SubscriptionInfoCompat>) subscriptionList) {
                  subscriptionId = info.getSubscriptionId();
               }
            }
            Integer fallbackSubId = subscriptionId;
            if (fallbackSubId.intValue() == -1) {
               fallbackSubId = null;
            }
            if (fallbackSubId != null) {
               int id = fallbackSubId.intValue();
               Context context = this.context;
               Intrinsics.checkNotNullParameter(context, "context");
               if (id != -1) {
                  try {
                     smsManager = SmsManager.getSmsManagerForSubscriptionId(id);
                  } catch (Exception e) {
                     e.printStackTrace();
                     smsManager = null;
                  }
               } else {
                  smsManager = null;
               }
               if (smsManager == null) {
                  Object systemService = context.getSystemService(SmsManager.class);
                  Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService(SmsManager::class.java)");
                  smsManager = (SmsManager) systemService;
               }
            } else {
               smsManager = this.context.getSystemService(SmsManager.class);
            }
         }
         long date;
         String address;
         Function1 onSaved;
         // A single address with no attachments is a plain SMS, passing flag 0 to the callbacks.
         // Two or more addresses without attachments become one row whose address joins them with
         // commas, passing flag 1. Every other case takes the MMS branch.
         if (addresses.size() == 1 && attachments.isEmpty()) {
            if (delay > 0) {
               // The delay is in milliseconds: 60000 stores a date one minute ahead. AlarmLambda
               // gets that date for scheduling.
               date = System.currentTimeMillis() + delay;
               address = (String) CollectionUtils.first(addresses);
               onSaved = new AlarmLambda(onThreadReady, resolvedThreadId, this, subId, date, 0);
            } else {
               address = (String) CollectionUtils.first(addresses);
               date = System.currentTimeMillis();
               onSaved = new MessageSendCallback2(onThreadReady, resolvedThreadId, this, subId, messageFrom, 0);
            }
         } else {
            if (addresses.size() <= 1 || !attachments.isEmpty()) {
               // Attachments or a single recipient with attachments: send as MMS
               ArrayList parts = new ArrayList<>();
               // Carrier width and height limits apply only when the mmsSize preference is -1. Any
               // other value, including the default 300, replaces both limits with
               // Integer.MAX_VALUE.
               BaseBundle carrierConfigValues = smsManager.getCarrierConfigValues();
               Integer carrierMaxWidth;
               if (carrierConfigValues != null) {
                  carrierMaxWidth = carrierConfigValues.getInt("maxImageWidth");
               } else {
                  carrierMaxWidth = null;
               }
               if (getAppPreference().getInt(300, "mmsSize") != -1) {
                  carrierMaxWidth = null;
               }
               int maxWidth;
               if (carrierMaxWidth != null) {
                  maxWidth = carrierMaxWidth;
               } else {
                  maxWidth = Integer.MAX_VALUE;
               }
               BaseBundle heightConfigValues = smsManager.getCarrierConfigValues();
               Integer carrierMaxHeight;
               if (heightConfigValues != null) {
                  carrierMaxHeight = heightConfigValues.getInt("maxImageHeight");
               } else {
                  carrierMaxHeight = null;
               }
               if (getAppPreference().getInt(300, "mmsSize") != -1) {
                  carrierMaxHeight = null;
               }
               int maxHeight;
               if (carrierMaxHeight != null) {
                  maxHeight = carrierMaxHeight;
               } else {
                  maxHeight = Integer.MAX_VALUE;
               }
               // Example: mmsSize 300 gives 300 * 1024 = 307200 bytes, and 0 means no limit. -1
               // takes the carrier's maxMessageSize, or no limit when the carrier config is null.
               int mmsSize = getAppPreference().getInt(300, "mmsSize");
               int maxMessageSize;
               if (mmsSize != -1) {
                  maxMessageSize = mmsSize != 0 ? getAppPreference().getInt(300, "mmsSize") * 1024 : Integer.MAX_VALUE;
               } else {
                  BaseBundle sizeConfigValues = smsManager.getCarrierConfigValues();
                  maxMessageSize = sizeConfigValues != null ? sizeConfigValues.getInt("maxMessageSize") : Integer.MAX_VALUE;
               }
               // Only 90% of the limit is budgeted: a 307200-byte limit leaves 276480 bytes for
               // text and images.
               double remainingBytes = maxMessageSize * 0.9;
               String textPart;
               if (text.length() > 0) {
                  textPart = text;
               } else {
                  textPart = null;
               }
               if (textPart != null) {
                  // The encoded text's byte count comes off the image budget; an empty text adds
                  // no part and uses no budget.
                  byte[] bytes = textPart.getBytes(Encodings.DEFAULT);
                  Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                  remainingBytes -= (double) bytes.length;
                  parts.add(new MmsPartPayload("text", bytes, "text/plain"));
               }
               Iterable attachmentItems = (Iterable) attachments;
               ArrayList images = new ArrayList<>();
               // Only image attachments are kept; other attachment kinds are not sent in the MMS.
               for (Attachment attachment : (Iterable<Attachment>) attachmentItems) {
                  Attachment.Image image;
                  if (attachment instanceof Attachment.Image) {
                     image = (Attachment.Image) attachment;
                  } else {
                     image = null;
                  }
                  if (image != null) {
                     images.add(image);
                  }
               }
               int capacity;
               // The LinkedHashMap keeps images in attachment order for the parts list; its
               // initial capacity is never below 16.
               Map imageData = new LinkedHashMap<>((capacity = MapCapacity.forSize(CollectionHelpers.sizeOrDefault(images))) < 16 ? 16 : capacity);
               for (Object item : images) {
                  Attachment.Image image = (Attachment.Image) item;
                  Uri uri = image.getUri();
                  byte[] data;
                  // An image without a uri contributes an empty byte array. It counts zero toward
                  // the total, is skipped by the shrinking pass and is still sent as an empty
                  // part.
                  if (uri == null) {
                     data = new byte[0];
                  } else {
                     // GIFs and other images go through separate compressors, both bounded by the
                     // width and height limits worked out above.
                     boolean gif = image.isGif(this.context);
                     if (gif) {
                        data = ImageCompressor.compressGif(this.context, uri, maxWidth, maxHeight, 90);
                     } else {
                        if (gif) {
                           throw new ElseBranchException((Object) null);
                        }
                        data = ImageCompressor.compressJpeg(this.context, uri, maxWidth, maxHeight, 90);
                     }
                  }
                  imageData.put(item, data);
               }
               LinkedHashMap compressedImages = Maps.toLinkedMap(imageData);
               int totalImageSize = 0;
               for (byte[] data : (Collection<byte[]>) compressedImages.values()) {
                  totalImageSize += data.length;
               }
               if (totalImageSize > remainingBytes) {
                  // Shrink each image to its share of the remaining size
                  for (Map.Entry entry : (Set<Map.Entry>) compressedImages.entrySet()) {
                     Attachment.Image key = (Attachment.Image) entry.getKey();
                     byte[] value = (byte[]) entry.getValue();
                     Uri uri = key.getUri();
                     if (uri != null) {
                        Intrinsics.checkNotNullParameter("Message forEach  uri " + uri, "msg");
                        // Each image's target is its share of the budget in proportion to its
                        // size. Example: 200000 and 100000 bytes against a 276480 budget give
                        // targets 184320 and 92160.
                        double targetSize = (float) value.length / totalImageSize * remainingBytes;
                        // Decoding only the bounds reads the image size without loading pixels;
                        // try-with-resources closes the stream.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        try (InputStream boundsStream = this.context.getContentResolver().openInputStream(uri)) {
                           BitmapFactory.decodeStream(boundsStream, null, options);
                        }
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        float aspectRatio = (float) outWidth / outHeight;
                        int attempt = 0;
                        byte[] data = value;
                        // Each pass recompresses from the source uri at smaller dimensions, and
                        // the first result that fits replaces the map entry. If the scale runs out
                        // first, the entry keeps its first compressed bytes and the failure is
                        // only logged.
                        while (true) {
                           if (!(data.length > targetSize)) {
                              compressedImages.put(key, data);
                              break;
                           }
                           // The factor drops by 0.2 per attempt: 0.9, 0.7, 0.5, 0.3 and 0.1, and
                           // then -0.1 stops the loop, so at most five recompressions run. It is
                           // always measured against the first compressed size, not the previous
                           // attempt.
                           double scale = (0.9 - attempt * 0.2) * (targetSize / value.length);
                           if (scale <= 0.0) {
                              Log.w("SendMessage",
                                    "Failed to compress " + value.length / 1024 + "Kb to " + (int) targetSize / 1024
                                    + "Kb");
                              break;
                           }
                           // Since aspectRatio is width over height, this equals outWidth times
                           // the square root of scale. Example: 1000x800 with scale 0.81 gives
                           // 900x720.
                           int newWidth = (int) Math.sqrt(scale * outWidth * outHeight * aspectRatio);
                           int newHeight = (int) (newWidth / aspectRatio);
                           attempt++;
                           boolean gif = key.isGif(this.context);
                           if (gif) {
                              data = ImageCompressor.compressGif(this.context, uri, newWidth, newHeight, 80);
                           } else {
                              if (gif) {
                                 throw new ElseBranchException((Object) null);
                              }
                              data = ImageCompressor.compressJpeg(this.context, uri, newWidth, newHeight, 80);
                           }
                        }
                     }
                  }
               }
               // Image parts come after the text part, in attachment order, with the fixed name
               // image and a MIME type chosen by the GIF check.
               for (Map.Entry entry : (Set<Map.Entry>) compressedImages.entrySet()) {
                  Attachment.Image key = (Attachment.Image) entry.getKey();
                  byte[] value = (byte[]) entry.getValue();
                  boolean gif = key.isGif(this.context);
                  MmsPartPayload payload;
                  if (gif) {
                     payload = new MmsPartPayload("image", value, "image/gif");
                  } else {
                     if (gif) {
                        throw new ElseBranchException((Object) null);
                     }
                     payload = new MmsPartPayload("image", value, "image/jpeg");
                  }
                  parts.add(payload);
               }
               // The MMS goes to MmsSender with no subject or uri. This method writes no SMS row
               // for it, and onThreadReady runs with the thread id straight after.
               MmsSender mmsSender = new MmsSender(this.context);
               int length = text.length();
               mmsSender.sendMms(subId, resolvedThreadId, addresses, parts, null, null, length, messageFrom);
               onThreadReady.invoke(resolvedThreadId);
               return;
            }
            if (delay > 0) {
               date = System.currentTimeMillis() + delay;
               // The comma-joined form, such as "111,222" for two numbers, is the form that
               // sendSms splits back into single addresses.
               address = TextUtils.join(",", (Iterable) addresses);
               Intrinsics.checkNotNullExpressionValue(address, "join(\",\", addresses)");
               onSaved = new AlarmLambda(onThreadReady, resolvedThreadId, this, subId, date, 1);
            } else {
               address = TextUtils.join(",", (Iterable) addresses);
               Intrinsics.checkNotNullExpressionValue(address, "join(\",\", addresses)");
               date = System.currentTimeMillis();
               onSaved = new MessageSendCallback2(onThreadReady, resolvedThreadId, this, subId, messageFrom, 1);
            }
         }
         // The in-memory message uses box 4 and type sms and is marked read and seen, matching the
         // provider row built below.
         Message message = new Message();
         message.setThreadId(resolvedThreadId);
         message.setAddress(address);
         message.setBody(text);
         message.setDate(date);
         message.setSubId(subId);
         message.setBoxId(4);
         message.setType("sms");
         message.setRead(true);
         message.setSeen(true);
         // The provider row takes a fresh timestamp for date, so for a delayed send the row holds
         // the current time while the Message holds the scheduled date.
         Pair[] pairs = new Pair[7];
         pairs[0] = new Pair("address", address);
         pairs[1] = new Pair("body", text);
         Long now = System.currentTimeMillis();
         pairs[2] = new Pair("date", now);
         Boolean yes = Boolean.TRUE;
         pairs[3] = new Pair("read", yes);
         pairs[4] = new Pair("seen", yes);
         Integer outboxType = 4;
         // 4 is the outbox value of the Telephony SMS type column.
         pairs[5] = new Pair("type", outboxType);
         Long threadIdValue = resolvedThreadId;
         pairs[6] = new Pair("thread_id", threadIdValue);
         ContentValues values = ContentValuesKt.contentValuesOf(pairs);
         // sub_id is written only when the canUseSubId preference is enabled.
         if (getAppPreference().isEnabled("canUseSubId")) {
            values.put("sub_id", Integer.valueOf(message.getSubId()));
         }
         // The new row's id, taken from the last path segment of the returned uri, becomes the
         // content id that sendSms uses as the PendingIntent request code. A null uri or missing
         // segment leaves the Message's default content id.
         Uri uri = this.context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
         if (uri != null) {
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
               message.setContentId(Long.parseLong(lastPathSegment));
            }
         }
         // The message is saved to the repository and announced on the bus before its conversation
         // is touched.
         conversationRepository.saveMessage(message);
         MessageBus.getInstance()
               .post(new NewMessageEvent(message.getThreadId(), true));
         Conversation conversation = conversationRepository.getConversation(message.getThreadId());
         // Only an existing conversation whose id equals the message's thread is updated here.
         // Otherwise sendAsync takes over in the background, and DispatchCallback carries onSaved
         // and the message with it.
         if (conversation != null && conversation.getId() == message.getThreadId()) {
            if (message.isMms()) {
               try {
                  Cursor cursor = this.context.getContentResolver()
                        .query(Uri.parse("content://mms/part"), null, "mid = " + message.getContentId(), null,
                        null);
                  if (cursor != null) {
                     try {
                     // The last part row of this message decides the snippet: plain text shows the
                     // body, a vCard shows Contact card, image and video types show Photo or
                     // Video, and anything else an empty string.
                     if (cursor.moveToLast()) {
                        String type = cursor.getString(cursor.getColumnIndexOrThrow("ct"));
                        String snippet;
                        if (Intrinsics.areEqual(type, "text/plain")) {
                           snippet = message.getBody();
                        } else if (Intrinsics.areEqual(type, "text/x-vCard")) {
                           snippet = "Contact card";
                        } else {
                           Intrinsics.checkNotNullExpressionValue(type, "type");
                           snippet = StringUtils.startsWith(type, "image") ? "Photo"
                                 : StringUtils.startsWith(type, "video") ? "Video" : "";
                        }
                        conversation.setSnippet(snippet);
                     }
                     } finally {
                        cursor.close();
                     }
                  }
               } catch (Exception e) {
                  // A failure while reading parts is printed and leaves the snippet as it was; the
                  // conversation is still updated and saved.
                  String errorMessage = e.getMessage();
                  System.out.print((Object) errorMessage);
               }
            } else {
               conversation.setSnippet(message.getBody());
            }
            conversation.setDate(message.getDate());
            conversation.setLastMessage(message);
            conversation.setUnread(false);
            conversation.setMessageCatType(message.getMessageCatType());
            conversationRepository.saveConversation(conversation);
            CoroutineScopes.cacheConversation(conversation);
            // onSaved sends or schedules the message only after the conversation has been saved
            // and cached; the change notice follows.
            onSaved.invoke(message);
            CoroutineScopes.notifyConversationsChanged();
         } else {
            sendAsync(message.getThreadId(), message, null, new DispatchCallback(22, onSaved, message));
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves this method unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws an uninitialized-property exception while appPreference is unset.
    */
   public final AppPreference getAppPreference() {
      AppPreference preference = appPreference;
      if (preference == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appPreference");
         throw null;
      }
      return preference;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as it is; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
