/*
 * Lets the user reorder a list of curated presets by dragging. A long press on a row's reorder
 * handle asks StartDragListener to start a drag for that holder, with the flag false. While the
 * drag lasts, onRowMoved reorders presetList in place and tells the RecyclerView about each move.
 * When the row is released, onRowClear hands the whole list to RODataUpdateListener.onDragFinish.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

class ROEditCuratedPresetAdapter(
    val context: Context,
    private val presetList: MutableList<RogueOneHeadsetPreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: RODataUpdateListener
) :
    BaseViewHolderRecyclerViewAdapter<ROEditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_edit_curated_preset_list_item, parent, false)
        return ViewHolder(binding as LayoutEditCuratedPresetListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        binding.presetNameTV.text = presetList[position]?.name
        binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, false);
            // Returning false reports the long click as not consumed.
            return@setOnLongClickListener false
        }
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    // Moves the item one step at a time so the order of the others is kept
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // Moving from 1 to 3 swaps 1 with 2, then 2 with 3. The dragged item lands at 3, and
            // the items that were at 2 and 3 shift to 1 and 2. Moving from 3 to 1 swaps 3 with 2,
            // then 2 with 1.
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Log.d("rePosition", "$fromPosition--$toPosition")
        // This is called after the list has changed, so the RecyclerView's rows match the data for
        // this single move.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Passes presetList itself, not a copy, already in its new order.
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

    }

    inner class ViewHolder(val binding: LayoutEditCuratedPresetListItemBinding) : BaseViewHolder(
        binding.root
    )
}
