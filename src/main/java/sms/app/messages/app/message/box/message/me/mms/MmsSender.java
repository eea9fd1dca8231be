package sms.app.messages.app.message.box.message.me.mms;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.util.Log;

import com.google.android.mms.MMSPart;
import com.klinker.android.send_message.Settings;
import com.klinker.android.send_message.Transaction;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import sms.app.messages.app.message.box.message.base_module.utils.GsonExtensionsKt;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsSendReceiver;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.sending.MmsPartPayload;

/**
 * Sends one MMS through the system's SmsManager. The PDU is built (and, for a new message, stored
 * in the outbox) by the MMS library, written to a cache file served by its MmsFileProvider, and
 * the send's details go as "MMS_PREFERENCES" with the result to MmsSendReceiver, and are kept
 * under that key in the app's preferences as well.
 */
public final class MmsSender {
   private final Context context;

   public MmsSender(Context context) {
      this.context = context;
   }

   /**
    * existingUri is the stored message of a resend (null for a new one, which is then stored
    * here). textLength is the character count of the text, kept for the result's report.
    */
   public void sendMms(int subId, long threadId, List<String> addresses, List<MmsPartPayload> parts, String subject,
         Uri existingUri, int textLength, String messageFrom) {
      MMSPart[] mmsParts = new MMSPart[parts.size()];
      for (int i = 0; i < mmsParts.length; i++) {
         MmsPartPayload payload = parts.get(i);
         MMSPart part = new MMSPart();
         part.Name = payload.getName();
         part.MimeType = payload.getContentType();
         part.Data = payload.getData();
         mmsParts[i] = part;
      }
      Uri storedUri = null;
      try {
         // The library's settings are set by its constructor; getBytes reads them.
         new Transaction(context, new Settings());
         Transaction.MessageInfo info = Transaction.getBytes(context, existingUri == null, "",
               addresses.toArray(new String[0]), mmsParts, subject);
         Uri messageUri = existingUri != null ? existingUri : info.location;
         storedUri = existingUri == null ? info.location : null;
         String fileName = "send." + Math.abs(new Random().nextLong()) + ".dat";
         File sendFile = new File(context.getCacheDir(), fileName);
         try (FileOutputStream out = new FileOutputStream(sendFile)) {
            out.write(info.bytes);
         }
         Uri contentUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
               .authority(context.getPackageName() + ".MmsFileProvider").path(fileName).build();

         MmsPreferences preferences = new MmsPreferences(messageUri == null ? null : messageUri.toString(),
               sendFile.getPath(), threadId, addresses, textLength, messageFrom);
         preferences.setSubId(subId);
         String details = GsonExtensionsKt.gson().toJson(preferences);
         new AppPreference(context).saveString("MMS_PREFERENCES", details);

         // Each send gets its own request code and carries its own details, so results that
         // arrive after a later send still reach their message.
         Intent sentIntent = new Intent(context, MmsSendReceiver.class)
               .putExtra("id", messageUri == null ? 0L : ContentUris.parseId(messageUri))
               .putExtra("MMS_PREFERENCES", details);
         PendingIntent sentPI = PendingIntent.getBroadcast(context, fileName.hashCode(), sentIntent,
               PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         SmsManager smsManager = subId != -1 ? SmsManager.getSmsManagerForSubscriptionId(subId)
               : SmsManager.getDefault();
         smsManager.sendMultimediaMessage(context, contentUri, null, null, sentPI);
      } catch (Exception e) {
         Log.e("MmsSender", "sendMms failed", e);
         if (storedUri != null) {
            try {
               ContentValues values = new ContentValues();
               values.put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_FAILED);
               context.getContentResolver().update(storedUri, values, null, null);
            } catch (Exception ex) {
               Log.e("MmsSender", "marking failed message failed", ex);
            }
         }
      }
   }
}
