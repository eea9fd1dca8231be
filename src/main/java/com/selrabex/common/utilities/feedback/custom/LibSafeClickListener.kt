package com.selrabex.common.utilities.feedback.custom

import android.os.SystemClock
import android.view.View

/** Hands a click on, but drops clicks that follow the last one within [defaultInterval] ms. */
class LibSafeClickListener @JvmOverloads constructor(
    private val defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
