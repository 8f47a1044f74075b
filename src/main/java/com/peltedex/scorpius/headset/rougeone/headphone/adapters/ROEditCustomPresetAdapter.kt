/*
 * Lists custom presets with controls to reorder, delete and rename each one. A long press on the
 * reorder handle asks StartDragListener to start a drag, with the flag true. onRowMoved then
 * reorders presetList in place, and onRowClear hands the list to
 * RODataUpdateListener.onDragFinish. Delete and name taps go to ROOnListItemClickListener.onDelete
 * and onEditName. The preset whose eqIndex equals preferenceProvider.activeHeadsetEQProfile shows
 * a disabled delete icon, and its delete taps are dropped.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener
import com.peltedex.scorpius.headset.rougeone.headphone.callback.ROOnListItemClickListener

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

class ROEditCustomPresetAdapter(
    val context: Context,
    private val presetList: MutableList<RogueOneHeadsetPreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: RODataUpdateListener,
    private val onListItemClickListener: ROOnListItemClickListener
) :
    BaseViewHolderRecyclerViewAdapter<ROEditCustomPresetAdapter.ViewHolder>(), ItemTouchHelperContract {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_edit_custom_preset_list_item, parent, false)
        return ViewHolder(binding as LayoutEditCustomPresetListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        binding.presetNameTV.text = presetList[position]?.name
        binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, true)
            return@setOnLongClickListener false
        }
        // The active preset cannot be deleted
        if (presetList[position]?.eqIndex == preferenceProvider.activeHeadsetEQProfile)
            binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_disabled))
        else
            binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))

        binding.deleteIV.setOnClickListener {
            // Reads the holder's position at tap time, not the position from binding. After drag
            // moves, the tap still targets the item now shown in this row. NO_POSITION, meaning
            // the row has no adapter position, is ignored.
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // Checked again at tap time against the current active profile, so the rule holds even
            // if the icon was set from an older value.
            if (presetList[current]?.eqIndex == preferenceProvider.activeHeadsetEQProfile)
                return@setOnClickListener
            // The adapter does not remove the item from presetList here; it only tells the
            // listener.
            presetList[current]?.let { onListItemClickListener.onDelete(it) }

        }

        binding.presetNameLayout.setOnClickListener {
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            presetList[current]?.let { onListItemClickListener.onEditName(it) }
        }
        // The cast needs the context to be a ToolBarBaseActivity, or it throws ClassCastException.
        // When the layout is not RTL, the arrow drawable is left unchanged.
        if((context as ToolBarBaseActivity).isRTL()) binding.arrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.left_arrow_white))
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    // Moves the item one step at a time so the order of the others is kept
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // Moving from 0 to 2 swaps 0 with 1, then 1 with 2. The dragged item ends at 2, and
            // the two items it passed each shift up by one.
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Log.d("rePosition", "$fromPosition--$toPosition")
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Passes presetList itself, already in its new order, once the dragged row is released.
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

    }

    inner class ViewHolder(val binding: LayoutEditCustomPresetListItemBinding) : BaseViewHolder(
        binding.root
    )
}
