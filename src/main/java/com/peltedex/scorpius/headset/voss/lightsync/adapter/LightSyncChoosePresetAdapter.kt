/*
 * Binds each LightSync preset to a row showing its name and a radio button that mirrors isActive.
 * The effect id picks the styling: the Off row loses the gray background, and the algorithmic
 * effect gets a leading icon. Radio clicks go to DataUpdateListener.onUpdate, but only while the
 * clickable flag allows it. Taps on the name area go to onNavigate, so the listener owns all state
 * changes and rebinding.
 */
package com.peltedex.scorpius.headset.voss.lightsync.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.LightsyncChoosePresetItemBinding
import com.peltedex.scorpius.headset.voss.lightsync.callback.DataUpdateListener
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId

/*
This Adapter For Show LightSync Presets and Selected And Active Preset
 */
class LightSyncChoosePresetAdapter(val context: Context,
                                   val list: List<LightSync>,
                                   val onItemClickListener: DataUpdateListener) :
    BaseViewHolderRecyclerViewAdapter<LightSyncChoosePresetAdapter.ViewHolder>() {

    /**
     * Gates radio clicks: the owner must set it true, and each forwarded click sets it back to
     * false, so repeat taps are dropped until the owner enables it again.
     */
    var clickable:Boolean=false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LightsyncChoosePresetItemBinding>(
            LayoutInflater.from(context), R.layout.lightsync_choose_preset_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val presetData = list[position]

        // Every effect except Off gets the dark gray background; the Off row instead has no
        // background and fixed padding on its name.
        if (presetData.effectId != LightSyncEffectId.Off.effectId) {
            holder.binding.presetNameLayout.background=context.getDrawable(R.drawable.dark_gray_background)
        }else{
            holder.binding.presetNameLayout.background=null
            holder.binding.txtPresetName.setPadding(-2,40,0,45)
        }

        // The algorithmic effect shows a start icon, and its name gets two leading spaces so the
        // text sits after the icon; other rows clear the icon because a recycled holder may still
        // carry it from an earlier bind.
        if (presetData.effectId == LightSyncEffectId.AlgorithmicEffect.effectId) {
            holder.binding.txtPresetName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_shop_logitech,
                0,
                0,
                0
            )
            holder.binding.txtPresetName.text = "  " + presetData.effectName
        } else {
            holder.binding.txtPresetName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.txtPresetName.text = presetData.effectName

        }

        // The checked state comes only from the stored isActive; nothing here changes the list, so
        // a tap shows as selected only after the listener updates the data and the row is bound
        // again.
        holder.binding.presetRadioButton.isChecked = presetData.isActive

        holder.binding.presetRadioButton.setOnClickListener {
            if (clickable) {
                clickable = false
                // Reports the row by the position it was bound at.
                onItemClickListener.onUpdate(list[position], position)
            }
        }

        // Taps on the name area navigate whatever the clickable flag is.
        holder.binding.presetNameLayout.setOnClickListener {
            onItemClickListener.onNavigate(presetData)

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /*
    get RecyclerView View Holder With Binding
    */
    inner class ViewHolder(val binding: LightsyncChoosePresetItemBinding) :
        BaseViewHolder(binding.root)

}
