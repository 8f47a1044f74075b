/*
 * Lists preset names in a list that can be reordered by dragging, and rearranges the backing
 * presetList in place as rows move. A long press on a row's reorder icon asks mDragStartListener
 * to start a drag. Moves are handled through onRowMoved and the release of a row through
 * onRowClear, both from ItemTouchHelperContract. When a row is released, the whole list in its
 * current order is passed to dataUpdateListener.onDragFinish.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossDataUpdateListener

import java.util.Collections

class VossEditCuratedPresetAdapter(
    val context: Context,
    private val presetList: List<VossHeadsetPreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener:VossDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<VossEditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val headphonePresetListItemBinding =
            DataBindingUtil.inflate<LayoutEditCuratedPresetListItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_edit_curated_preset_list_item,
                parent,
                false
            )
        return ViewHolder(headphonePresetListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.presetNameTV.text = presetList?.get(position)?.name

        // Returning false leaves the long press unconsumed, so other handlers on the view still
        // receive it.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder,false)
            false
        }
    }

    override fun getItemCount() = presetList.size
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves the item with adjacent swaps so the items in between shift by one. For a move from
        // 1 to 3, it swaps (1,2) and then (2,3). The dragged item ends at 3, and the old items 2
        // and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)

            }
        }
        Log.d("rePosition",""+fromPosition+"--"+toPosition)
        // Called after the swaps so the rows on screen match the reordered list.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * onRowMoved only changed the list in place, so the full reordered list is reported here once
     * the drag ends.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        dataUpdateListener.onDragFinish(presetList)
    }

    inner class ViewHolder(val binding: LayoutEditCuratedPresetListItemBinding) :
        BaseViewHolder(binding.root)
}
