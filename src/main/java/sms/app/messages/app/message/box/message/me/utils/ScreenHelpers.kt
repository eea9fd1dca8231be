package sms.app.messages.app.message.box.message.me.utils

import android.app.Activity
import android.content.Context
import sms.app.messages.app.message.box.message.adlist.callback.getScreenName
import sms.app.messages.app.message.box.message.adlist.callback.requestConsentIfRequired

/** The analytics name of the screen [context] is. */
fun getScreenName(context: Context): String = context.getScreenName()

/** Asks for ad consent where the GDPR applies (or the country is unknown), then runs [function]. */
fun checkGdprAndRequestConsent(activity: Activity, function: () -> Unit) = activity.requestConsentIfRequired(function)
