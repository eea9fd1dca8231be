/*
 * Binds one SIM row for SimAdapter. The row shows the operator with its first letter uppercased,
 * the SIM index and a background tinted with the SIM's colour. It is marked checked when its
 * position matches the stored selected_sim preference, and clicks go to a SimClickListener for
 * that position. The last row hides its divider and gets a 20dp bottom margin.
 */
package sms.app.messages.app.message.box.message.me.sim

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import sms.app.messages.app.message.box.message.me.binding.SimItemBinding
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder

class SimViewHolder(val adapter: SimAdapter, private val binding: SimItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindSim(sim: SimInfo, position: Int) {
        val isLast = position == adapter.sims.size - 1
        if (isLast) {
            // The last row has no divider and extra space below it
            if (binding.dvdSim.visibility != View.GONE) {
                binding.dvdSim.visibility = View.GONE
            }
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 20dp to pixels and truncates: at density 2.0 this gives 40px, and at 1.5 it
            // gives 30px.
            layoutParams.bottomMargin = (20 * adapter.context.resources.displayMetrics.density).toInt()
            binding.root.layoutParams = layoutParams
        }
        // The stored SIM slot is 1-based
        val selected = position == adapter.prefs.getInt(-1, "selected_sim") - 1
        binding.ivCheck.isActivated = selected
        binding.tvOperator.text = sim.operator.replaceFirstChar { it.uppercaseChar() }
        binding.tvSimIndex.text = sim.simIndex
        binding.ivSimBg.imageTintList = ColorStateList.valueOf(sim.color)
        binding.root.setOnClickListener(SimClickListener(adapter,position, sim))
    }
}
