/*
 * Lists curated presets, each with its name and a radio button that is checked when the preset's
 * eqIndex matches preferenceProvider.activeHeadsetEQProfile. A click on the radio button reaches
 * onItemClickListener only while clickable is true, and each forwarded click sets it back to
 * false. Whoever owns the adapter must therefore set clickable to true again before the next click
 * counts.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.ExpandableCuratedChoosePresetItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener

class ROChooseCuratedPresetAdapter(
  val context: Context,
  private val presetList: List<RogueOneHeadsetPreset>,
  private val onItemClickListener: RODataUpdateListener,
) : BaseViewHolderRecyclerViewAdapter<ROChooseCuratedPresetAdapter.ViewHolder>() {

  /**
   * Starts false, so no click is forwarded until the owner enables it.
   */
  var clickable = false

  inner class ViewHolder(val binding: ExpandableCuratedChoosePresetItemBinding) : BaseViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = DataBindingUtil.inflate<ExpandableCuratedChoosePresetItemBinding>(
      LayoutInflater.from(context),
      R.layout.expandable_curated_choose_preset_item,
      parent,
      false,
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.binding.txtPresetName.text = presetList?.get(position)?.name
    holder.binding.presetRadioButton.isChecked = this.presetList[position].eqIndex == preferenceProvider.activeHeadsetEQProfile
    holder.binding.presetRadioButton.setOnClickListener {
      // Clearing the flag before calling out means a second tap is ignored until the owner
      // re-enables it.
      if (clickable) {
        clickable = false
        // position is the one captured at bind time, so the preset sent is the one this row showed
        // when it was last bound.
        onItemClickListener.onUpdate(presetList[position])
      }
    }
  }

  override fun getItemCount(): Int = presetList.size
}
