/*
 * Shows the sleep-mode entries as rows, each with a radio button that mirrors the entry's isActive
 * flag. The adapter only reads the list and never changes isActive itself. A tap on a row's header
 * is passed, with the entry and its position, to the listener. The context must be a
 * ToolBarBaseActivity, because binding casts it to style the radio and to read the RTL flag.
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
import com.peltedex.scorpius.databinding.LayoutSleepModeBinding
import com.peltedex.scorpius.headset.common.devicesetting.callback.SleepModeSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel

import java.util.ArrayList

class HeadsetSleepModeAdapter(
    val context: Context,
    private val sleepModeList: ArrayList<SleepModeModel>?,
    val listener: SleepModeSettingItemClickListener
) : BaseViewHolderRecyclerViewAdapter<HeadsetSleepModeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutSleepModeBinding) : BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sleep_mode, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout variable and the radio state come from the same entry. The radio state is set
        // on every bind, so a recycled row never keeps the previous row's check, and a null flag
        // shows as unchecked.
        holder.binding.item = sleepModeList?.get(position)
        holder.binding.sleepModeRadio.isChecked =
            sleepModeList?.get(position)?.isActive ?: false

        // The listener gets the position captured at this bind along with the entry.
        holder.binding?.itemLayoutHeader?.setOnClickListener {
            sleepModeList?.get(position)?.let { it1 -> listener.onSettingItemClick(it1, position) }
        }

        holder.binding?.sleepModeRadio?.let { (context as ToolBarBaseActivity).setRadioButtonProperties(it) }
        // Handle rtl
        if ((context as ToolBarBaseActivity).isRTL) {
            // In right-to-left layouts the radio is laid out left-to-right with right gravity, so
            // it does not mirror with the rest of the row.
            holder.binding?.sleepModeRadio?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding?.sleepModeRadio?.gravity = Gravity.RIGHT
        }

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so nothing is ever bound from it.
        return sleepModeList?.size ?: 0
    }
}
