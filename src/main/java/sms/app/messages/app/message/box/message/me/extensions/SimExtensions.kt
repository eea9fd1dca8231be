package sms.app.messages.app.message.box.message.me.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.R

/** One colour per SIM, by its place in the SIM list (0 = first SIM). */
private val SIM_COLORS = intArrayOf(R.color.color_sim_select, R.color.transArrowColor)

/** The colour of the SIM at [index] in the SIM list; the colours repeat after the second SIM. */
fun Context.getSimColor(index: Int): Int =
    ContextCompat.getColor(this, SIM_COLORS[Math.floorMod(index, SIM_COLORS.size)])

/** The colour that marks the SIM at [index] in the compose screen's SIM chooser. */
fun Context.getSimSlot(index: Int): Int = getSimColor(index)
