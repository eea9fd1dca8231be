/*
 * Counts down to a wall-clock target using an Android CountDownTimer and writes the time left into
 * a TextView it adds to itself. Each time targetTime is set, any running timer is cancelled and a
 * new one is started. A target already in the past shows zeros and reports finish at once, and
 * detaching from the window cancels the timer.
 */
package com.selrabex.common.utilities.subscription.easycountdowntimer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Shows the time left until [targetTime] (a wall-clock time in milliseconds) as HH:MM:SS, counting
 * down each second, and tells [onTick] about every tick and the end.
 */
class EasyCountDownTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val timeText = TextView(context).also { addView(it) }
    private var timer: CountDownTimer? = null

    var onTick: CountDownListener? = null

    var targetTime: Long = 0
        set(value) {
            field = value
            start()
        }

    private fun start() {
        timer?.cancel()
        val left = targetTime - System.currentTimeMillis()
        if (left <= 0) {
            show(0)
            onTick?.onFinish()
            return
        }
        show(left)
        timer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                show(millisUntilFinished)
                this@EasyCountDownTextview.onTick?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                show(0)
                this@EasyCountDownTextview.onTick?.onFinish()
            }
        }.start()
    }

    private fun show(millis: Long) {
        val seconds = millis / 1000
        // Hours do not wrap at 24: 3,725,000 ms gives 3725 s, shown as "01:02:05", and 90,000 s is
        // shown as "25:00:00".
        timeText.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
