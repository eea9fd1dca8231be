package sms.app.messages.app.message.box.message.me.media

import java.io.File

/** The file a media part is being saved to; set before the save and handed to the done callback. */
class FileHolder {
    lateinit var savedFile: File
}
