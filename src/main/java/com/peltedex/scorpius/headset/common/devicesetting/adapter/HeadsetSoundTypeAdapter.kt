/*
 * Shows sound-type entries in the same tone-row layout that HeadsetToneAdapter uses, with each
 * radio checked from the entry's isActive flag. Taps on a row header go to onSoundSettingItemClick
 * with the entry and its position. The adapter itself never changes any entry. The context must be
 * a ToolBarBaseActivity, since binding casts it for radio styling and the RTL check.
 */
package com.peltedex.scorpius.headset.common.devicesetting.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutToneSettingBinding
import com.peltedex.scorpius.headset.common.devicesetting.callback.TonesSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel

import java.util.ArrayList

class HeadsetSoundTypeAdapter(
    val context: Context,
    private val tonesList: ArrayList<SettingToneModel>?,
    val listener: TonesSettingItemClickListener
) : BaseViewHolderRecyclerViewAdapter<HeadsetSoundTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutToneSettingBinding) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_tone_setting, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The radio state is assigned on every bind, so recycled rows don't carry over a check,
        // and a missing flag shows as unchecked.
        holder.binding.item = tonesList?.get(position)
        holder.binding.toneRadio.isChecked =
            tonesList?.get(position)?.isActive ?: false

        // The position is captured when the row is bound and sent to the listener unchanged.
        holder.binding?.itemLayoutHeader?.setOnClickListener {
            tonesList?.get(position)?.let { it1 -> listener.onSoundSettingItemClick(it1, position) }
        }

        holder.binding?.toneRadio?.let { (context as ToolBarBaseActivity).setRadioButtonProperties(it) }
        // Handle rtl
        if ((context as ToolBarBaseActivity).isRTL) {
            // Under RTL the radio stays left-to-right and is pushed to the right, so it does not
            // mirror.
            holder.binding?.toneRadio?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding?.toneRadio?.gravity = Gravity.RIGHT
        }

    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return tonesList?.size ?: 0
    }
}
