/*
 * Builds a MessagingStyle for a notification. Earlier entries are fetched through BackupQueryTask
 * using messageId. A new entry is created from the title, the current time and the person built
 * from session, and the message's first image part is attached when there is one. Earlier entries
 * are added first, so the new entry is always the last message in the style.
 */
package sms.app.messages.app.message.box.message.me.notification

import android.content.ContentUris
import sms.app.messages.app.message.box.message.base_module.model.Message
import androidx.core.app.Person.Builder as BackupSession
import androidx.core.app.NotificationCompat.MessagingStyle as MessageBatchWriter
import androidx.core.app.NotificationCompat.MessagingStyle.Message as MessageEntry
import kotlinx.coroutines.coroutineScope
import sms.app.messages.app.message.box.message.me.base.MmsPartUtils
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider

class MessageExportTask(
    private val messageId: Int,
    private val session: BackupSession,
    private val title: String,
    private val message: Message,
    private val controller: NotificationHelper
) {

    suspend fun run(): MessageBatchWriter {
        @Suppress("UNCHECKED_CAST")
        val entries = coroutineScope { BackupQueryTask(controller, messageId).run(this) } as List<MessageEntry>

        val timestamp = System.currentTimeMillis()
        // The entry's sender, as a Person.
        val listener = session.build()

        val entry = MessageEntry(title, timestamp, listener)

        // Attach the first matching MMS part to the new entry
        val imagePart = message.parts.firstOrNull { MmsPartUtils.isImage(it) }
        // Without an image part the entry is written with no attached part.
        if (imagePart != null) {
            // Forms the part's content URI by appending its id to the MMS part base URI, for
            // example id 42 gives that URI ending in /42.
            val uri = ContentUris.withAppendedId(CursorProvider.partUri(), imagePart.id)
            entry.setData(imagePart.type, uri)
        }

        // The style's own user comes from the controller, not from the session person used for the
        // new entry.
        val writer = MessageBatchWriter(controller.getUser())

        for (convo in entries) {
            writer.addMessage(convo)
        }

        // Added after the loop so it follows all earlier entries.
        writer.addMessage(entry)
        return writer
    }
}
