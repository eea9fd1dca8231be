package sms.app.messages.app.message.box.message.me.part

import sms.app.messages.app.message.box.message.base_module.model.MmsPart

object PartUtils {
    /** Every part but the message text and the SMIL layout: photos, videos, contact cards... */
    @JvmStatic
    fun isAttachment(part: MmsPart): Boolean = part.type != "text/plain" && part.type != "application/smil"
}
