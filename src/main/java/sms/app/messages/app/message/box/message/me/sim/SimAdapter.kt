/*
 * Shows the SIMs as rows. Each view holder is created with this adapter and bound to one SimInfo.
 * A row's click comes back through onSimClick, which turns the row into the callback's four
 * values.
 */
package sms.app.messages.app.message.box.message.me.sim

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.me.binding.SimItemBinding
import sms.app.messages.app.message.box.message.me.model.SimInfo
import sms.app.messages.app.message.box.message.me.prefs.AppPreference

/**
 * The SIM chooser list. A picked row reports (selected_sim value, which is 1-based, SIM index text,
 * colour, position) to [onSimSelected].
 */
class SimAdapter(
    val context: Context,
    val sims: List<SimInfo>,
    val prefs: AppPreference,
    private val onSimSelected: (Any?, Any?, Any?, Any?) -> Any?
) : RecyclerView.Adapter<SimViewHolder>() {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimViewHolder =
        SimViewHolder(this, SimItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SimViewHolder, position: Int) {
        holder.bindSim(sims[position], position)
    }

    override fun getItemCount(): Int = sims.size

    fun onSimClick(position: Int, sim: SimInfo) {
        // Example: the second row (position 1) reports selected value 2, its SIM index, its colour
        // and position 1.
        onSimSelected(position + 1, sim.simIndex, sim.color, position)
    }
}
