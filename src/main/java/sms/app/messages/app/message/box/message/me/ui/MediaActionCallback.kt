package sms.app.messages.app.message.box.message.me.ui

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel

/**
 * Callbacks of the MMS media screen; mode picks the branch. 0: the observed conversation (its
 * title goes in the toolbar); 1: the loaded message of the shown part, whose part is saved to the
 * shared Pictures or Movies collection; 2: the same, shared through ACTION_SEND.
 */
class MediaActionCallback(
    @JvmField val activity: MMSMediaActivity,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val conversation = value as Conversation? ?: return
                activity.binding.toolbarTitle.text = conversation.title
            }
            1 -> shownPart(value as Message?)?.let { save(it) }
            else -> shownPart(value as Message?)?.let { share(it) }
        }
    }

    /** The part at the pager's position, as loaded with its message; null when the message is gone. */
    private fun shownPart(message: Message?): MmsPart? {
        if (message == null) return null
        val parts = MMSMediaActivity.getMmsList(activity)
        val position = MMSMediaActivity.getMediaPosition(activity)
        if (position >= parts.size) return null
        return GalleryViewModel.findPart(activity.galleryViewModel, parts[position].id)
    }

    private fun save(part: MmsPart) {
        val isVideo = part.type?.startsWith("video") == true
        val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME,
                part.name ?: activity.galleryViewModel.toDateStamp(System.currentTimeMillis()))
            put(MediaStore.MediaColumns.MIME_TYPE, part.type)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        val target = resolver.insert(collection, values) ?: return
        resolver.openInputStream(part.uri)?.use { input ->
            resolver.openOutputStream(target)?.use { output -> input.copyTo(output) }
        }
    }

    private fun share(part: MmsPart) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(part.type)
            .putExtra(Intent.EXTRA_STREAM, part.uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
