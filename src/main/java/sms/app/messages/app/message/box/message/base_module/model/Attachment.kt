package sms.app.messages.app.message.box.message.base_module.model

import android.content.Context
import android.net.Uri
import androidx.core.view.inputmethod.InputContentInfoCompat

/** Something attached to a message being written. */
sealed class Attachment {

    /** An image, picked by uri or handed in by the keyboard. */
    data class Image(private val uri: Uri? = null, private val inputContent: InputContentInfoCompat? = null) : Attachment() {
        fun getUri(): Uri? = inputContent?.contentUri ?: uri

        /** Whether the image is a GIF, by the keyboard's description or else the resolver's type. */
        fun isGif(context: Context): Boolean {
            val description = inputContent?.description
            if (description != null && description.mimeTypeCount > 0) return description.hasMimeType("image/gif")
            return getUri()?.let { context.contentResolver.getType(it) } == "image/gif"
        }
    }
}
