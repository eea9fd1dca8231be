package sms.app.messages.app.message.box.message.me.mms

import sms.app.messages.app.message.box.message.base_module.model.MmsPart

/** A photo or a video part, the media that forwarding carries over. */
fun MmsPart.isMedia(): Boolean = type?.startsWith("image") == true || type?.startsWith("video") == true
