package sms.app.messages.app.message.box.message.base_module.model

import android.net.Uri
import androidx.core.view.inputmethod.InputContentInfoCompat

/** Something attached to a message being written. */
sealed class Attachment {

    /** An image, picked by uri or handed in by the keyboard. */
    data class Image(private val uri: Uri? = null, private val inputContent: InputContentInfoCompat? = null) : Attachment() {
        fun getUri(): Uri? = inputContent?.contentUri ?: uri
    }
}
