package sms.app.messages.app.message.box.message.base_module.utils

import com.google.gson.Gson

/** The one Gson the app reads and writes its JSON with (backups, stored MMS preferences). */
val gson: Gson = Gson()

fun gson(): Gson = gson
