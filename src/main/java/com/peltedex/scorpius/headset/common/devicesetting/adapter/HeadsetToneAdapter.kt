/*
 * Shows tone entries as radio rows whose checked state comes from each entry's isActive flag. Taps
 * on a row header are reported through onTonesSettingItemClick with the entry and its position.
 * Any change in selection has to arrive as a new isActive value before the next bind. The context
 * must be a ToolBarBaseActivity, because binding casts it for radio styling and the RTL flag.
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

class HeadsetToneAdapter(
    val context: Context,
    private val tonesList: ArrayList<SettingToneModel>?,
    val listener: TonesSettingItemClickListener
) : BaseViewHolderRecyclerViewAdapter<HeadsetToneAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutToneSettingBinding) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_tone_setting, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Checked is written on every bind from the same entry as the layout item, so recycled
        // rows can't show a stale check.
        holder.binding.item = tonesList?.get(position)
        holder.binding.toneRadio.isChecked =
            tonesList?.get(position)?.isActive ?: false

        // The position sent to the listener is the one captured when the row was bound.
        holder.binding?.itemLayoutHeader?.setOnClickListener {
            tonesList?.get(position)?.let { it1 -> listener.onTonesSettingItemClick(it1, position) }
        }

        holder.binding?.toneRadio?.let { (context as ToolBarBaseActivity).setRadioButtonProperties(it) }
        // Handle rtl
        if ((context as ToolBarBaseActivity).isRTL) {
            // In RTL mode the radio keeps a left-to-right layout with right gravity instead of
            // mirroring.
            holder.binding?.toneRadio?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding?.toneRadio?.gravity = Gravity.RIGHT
        }

    }

    override fun getItemCount(): Int {
        // A null list shows as an empty list rather than failing.
        return tonesList?.size ?: 0
    }
}
