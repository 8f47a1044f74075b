/*
 * Shows a list of noise gate values. Each row gets its name from Utility.inputNameForNoiseGate and
 * its description from the mic_setting_desc_value string array. The row whose index equals pos is
 * highlighted. pos stores the selected index as a string. A row tap writes its own index into pos,
 * reports the row's value to RoNoiseGateSelectionListener, and rebinds every row so the highlight
 * moves to the tapped row.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutNoiseGateListItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RoNoiseGateSelectionListener

class RONoiseGateAdapter(
    val context: Context,
    var noiseGateListData: ArrayList<Int>,
    var ronoisegateselectionlistener: RoNoiseGateSelectionListener,
    var pos: String
) :
    BaseViewHolderRecyclerViewAdapter<RONoiseGateAdapter.RoMicSettingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoMicSettingViewHolder {
        return RoMicSettingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_noise_gate_list_item,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RoMicSettingViewHolder, position: Int) {
        // Descriptions are looked up by position, so the array needs an entry for every row index
        // except 4. For example, row 2 shows mic_desc[2], while row 4 shows mic_desc[3].
        val mic_desc: Array<out String>? = context.resources?.getStringArray(R.array.mic_setting_desc_value)
        holder.binding.listItem.text = Utility.inputNameForNoiseGate(context, noiseGateListData[position])
        // The fifth item reuses the fourth description
        if (position == 4) {
            holder.binding.listSubItemw.text = (mic_desc?.get(3)).toString()
        } else {
            holder.binding.listSubItemw.text = mic_desc?.get(position).toString()
        }
        holder.binding.layoutMicSettingList.setOnClickListener {
            pos = position.toString()
            ronoisegateselectionlistener.onNoiseGateSelected(noiseGateListData[position])
            // A full refresh is needed so that the previously selected row loses its highlight and
            // the tapped row gains it.
            this.notifyDataSetChanged()
        }
        // pos must parse as an integer, or parseInt throws. A value such as "-1" matches no row,
        // so every row gets the unselected background.
        if (Integer.parseInt(pos) == position) {
            holder.binding.layoutMicSettingList.background = context.getDrawable(R.drawable.selected_list_background)
        } else {
            holder.binding.layoutMicSettingList.background = context.getDrawable(R.drawable.unselected_list_background_noisegate)
        }

    }

    override fun getItemCount(): Int {
        return noiseGateListData.size
    }

    inner class RoMicSettingViewHolder(
        val binding: LayoutNoiseGateListItemBinding
    ) :
        BaseViewHolder(binding.root)

}
