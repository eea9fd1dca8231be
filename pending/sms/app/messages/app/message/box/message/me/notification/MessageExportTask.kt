package sms.app.messages.app.message.box.message.me.notification

import android.content.ContentUris
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.messaging.BackupSession
import sms.app.messages.app.message.box.message.me.messaging.MessageBatchWriter
import sms.app.messages.app.message.box.message.me.messaging.MessageEntry
import sms.app.messages.app.message.box.message.me.messaging.SessionProgressListener
import sms.app.messages.app.message.box.message.me.base.MmsPartUtils
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider
import sms.app.messages.app.message.box.message.me.tasks.Logger2

class MessageExportTask(
    private val messageId: Int,
    private val session: BackupSession,
    private val title: String,
    private val message: Message,
    private val controller: NotificationHelper
) {

    suspend fun run(): MessageBatchWriter {
        @Suppress("UNCHECKED_CAST")
        val entries = Logger2.execute(BackupQueryTask(controller, messageId)) as List<MessageEntry>

        val timestamp = System.currentTimeMillis()
        // The listener reports this entry's progress to the session.
        val listener = SessionProgressListener(session)

        val entry = MessageEntry(title, timestamp, listener)

        // Attach the first matching MMS part to the new entry
        val textPart = message.parts.firstOrNull { MmsPartUtils.isTextPart(it) }
        // Without a text part the entry is written with no attached part.
        if (textPart != null) {
            val uri = ContentUris.withAppendedId(CursorProvider.partUri(), textPart.id)
            entry.addPart(uri, textPart.type)
        }

        val writer = MessageBatchWriter(controller.getUser())

        // The queried entries are written first and the new entry last, so the new entry always
        // ends the batch.
        for (convo in entries) {
            writer.write(convo)
        }

        writer.write(entry)
        return writer
    }
}
