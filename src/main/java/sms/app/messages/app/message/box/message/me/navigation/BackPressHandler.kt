package sms.app.messages.app.message.box.message.me.navigation

import androidx.activity.OnBackPressedCallback

/**
 * Base of the app's back press callbacks: each screen registers one with its dispatcher and
 * handles back in handleOnBackPressed().
 */
abstract class BackPressHandler(enabled: Boolean) : OnBackPressedCallback(enabled)
