package com.selrabex.common.utilities.subscription.easycountdowntimer

/** Hears an [EasyCountDownTextview] tick each second and reach its target time. */
interface CountDownListener {
    fun onTick(j: Long)

    fun onFinish()
}
