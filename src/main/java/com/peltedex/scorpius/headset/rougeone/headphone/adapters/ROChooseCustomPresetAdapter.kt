/*
 * Shows a list of presets, each row with a name and a radio button, and binds each row to the
 * preset at its position. A row's radio button is checked when that preset's eqIndex equals
 * preferenceProvider.activeHeadsetEQProfile. Tapping the radio button sends the preset to
 * RODataUpdateListener.onUpdate. Tapping the name sends it to onNavigate.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener

class ROChooseCustomPresetAdapter(
    val context: Context, private val presetList: List<RogueOneHeadsetPreset>, private val onItemClickListener: RODataUpdateListener
) :
    BaseViewHolderRecyclerViewAdapter<ROChooseCustomPresetAdapter.ViewHolder>() {

    var selectedItemPosition = -1
    /**
     * This flag is shared by every row. One radio tap on any row blocks radio taps on all rows
     * until the flag is set true again, while taps on names ignore it.
     */
    var clickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_choose_custom_preset_list_item, parent, false)
        // The cast holds because this layout's generated binding class is
        // LayoutChooseCustomPresetListItemBinding.
        return ViewHolder(binding as LayoutChooseCustomPresetListItemBinding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = (holder as ROChooseCustomPresetAdapter.ViewHolder).binding
        binding.txtPresetName.text = presetList[position].name
        binding.presetRadioButton.isChecked = presetList[position].eqIndex == preferenceProvider.activeHeadsetEQProfile
        // Only the first tap is forwarded until clickable is set back by the caller
        binding.presetRadioButton.setOnClickListener {
            if (clickable) {
                clickable = false
                onItemClickListener.onUpdate(presetList[position])
            }
        }
        binding.presetNameLayout.setOnClickListener {
            onItemClickListener.onNavigate(presetList[position])
        }
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    inner class ViewHolder(val binding: LayoutChooseCustomPresetListItemBinding) : BaseViewHolder(
        binding.root
    )

}
