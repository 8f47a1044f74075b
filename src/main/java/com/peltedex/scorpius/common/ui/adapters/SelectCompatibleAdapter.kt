/*
 * Shows CompatibleDeviceModel entries in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates items_compatible_device into a SelectCompatibleViewHolder.
 * onBindViewHolder fills that row's name, type and optional image from deviceList, and forwards
 * row taps to the listener along with the row's position.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.SelectCompatibleDeviceItemClickListener
import com.peltedex.scorpius.common.model.CompatibleDeviceModel
import com.peltedex.scorpius.databinding.ItemsCompatibleDeviceBinding

class SelectCompatibleAdapter(val context: Context, val deviceList : ArrayList<CompatibleDeviceModel>,
    private val onItemClickListener: SelectCompatibleDeviceItemClickListener) : BaseViewHolderRecyclerViewAdapter<BaseViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCompatibleViewHolder {
        val layoutBinding: ItemsCompatibleDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.items_compatible_device,
            parent,
            false
        )
        return SelectCompatibleViewHolder(layoutBinding)
    }

    inner class SelectCompatibleViewHolder(val binding: ItemsCompatibleDeviceBinding)
        : BaseViewHolder(binding.root)

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val item = deviceList[position]
        // The cast holds because onCreateViewHolder only ever creates SelectCompatibleViewHolder;
        // any other holder type would throw ClassCastException here.
        val viewHolder = holder as SelectCompatibleViewHolder
        val binding = viewHolder.binding

       // The click reports the position captured at bind time rather than looking it up again when
       // tapped.
       binding.lyDevice.setOnClickListener {
           onItemClickListener.onDeviceItemClick(it, position)
       }

        binding.lblDeviceName.text = item.deviceName
        binding.lblDeviceType.text = item.deviceType
        // With a null deviceImage the ImageView is not touched, so a recycled row keeps its
        // previous drawable.
        item.deviceImage?.let { binding.imgDevice.setImageResource(it) }

    }

}
