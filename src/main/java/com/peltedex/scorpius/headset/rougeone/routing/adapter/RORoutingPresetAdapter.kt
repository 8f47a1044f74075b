/*
 * Binds each section row, then builds its port rows by hand inside childItemLyt: a name, a gain
 * label, a 0 to 100 slider, a disconnected note when state is false, and a mute icon. Mute taps
 * and finished slider drags change the child model in place and pass it to the listener, but only
 * while clickable is true. A mute tap also rebinds the whole section, while a drag does not,
 * because the label already follows the slider.
 */
package com.peltedex.scorpius.headset.rougeone.routing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ExpandableRoParentRoutingPresetItemBinding
import com.peltedex.scorpius.databinding.RoutingChildPresetItemBinding
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.ROROutingActiveDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel

/**
 * Shows the sections of the active routing preset (output, inputs), one row per port with its
 * gain slider and mute button. A changed gain (percent) or mute state is handed to the listener.
 */
class RORoutingPresetAdapter(
    private val context: Context,
    var list: List<RORoutingPresetModel>,
    private val listener: ROROutingActiveDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<RORoutingPresetAdapter.ParentHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /** Rows send changes only once the owner has filled both sections. */
    private var clickable = false

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val binding: ExpandableRoParentRoutingPresetItemBinding = DataBindingUtil.inflate(
            mInflater, R.layout.expandable_ro_parent_routing_preset_item, parent, false
        )
        return ParentHolder(binding)
    }

    override fun onBindViewHolder(holder: ParentHolder, position: Int) {
        holder.binding.setItem(list[position])
        holder.binding.executePendingBindings()
        // A recycled holder still carries the port rows of the last section it showed. Without
        // this clear, rows would pile up on every bind.
        holder.binding.childItemLyt.removeAllViews()
        for (child in list[position].childPresetList) {
            // Each row is inflated without a parent and added at the end of the loop, so rows
            // appear in childPresetList order.
            val binding: RoutingChildPresetItemBinding = DataBindingUtil.inflate(
                mInflater, R.layout.routing_child_preset_item, null, false
            )
            binding.childHeader.text = child.name
            binding.percentage.text = "${child.gainValue}%"
            binding.seekBar.max = 100
            binding.seekBar.progress = child.gainValue
            binding.txtDisconnected.visibility = if (child.state) View.GONE else View.VISIBLE
            // A muteState of 1 shows the mute icon, and any other value shows the level icon.
            binding.imgVolume.setImageResource(
                if (child.muteState == 1) R.drawable.volume_mute else R.drawable.volume_level_2
            )
            binding.imgVolume.setOnClickListener {
                if (clickable) {
                    // Sets 1 to 0 and any other value to 1, for example 0 becomes 1 and 2 becomes
                    // 1.
                    child.muteState = if (child.muteState == 1) 0 else 1
                    listener.onUpdateActivePreset(child)
                    // Rebinds this section, so the icon is rebuilt from the changed muteState.
                    notifyItemChanged(position)
                }
            }
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Runs on every move, even while not clickable. The label can then show a
                    // value the model never took, until the next bind.
                    binding.percentage.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (clickable) {
                        // Stores the final slider value both as an int and as its text, for
                        // example 70 and "70", with no % sign.
                        child.gainValue = seekBar.progress
                        child.percentageValue = seekBar.progress.toString()
                        listener.onUpdateActivePreset(child)
                    }
                }
            })
            holder.binding.childItemLyt.addView(binding.root)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder(val binding: ExpandableRoParentRoutingPresetItemBinding) :
        BaseViewHolder(binding.root)
}
