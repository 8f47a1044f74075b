/*
 * Backs a drag-to-reorder list of curated routing presets, showing each name with a reorder
 * handle. Long-pressing the handle asks StartDragListener to start a drag. The touch helper then
 * calls onRowMoved as the row passes others, reordering presetList in place. When the row is
 * released it calls onRowClear, which hands the reordered list to onDragFinish. Nothing is
 * reported per move; only the final order is passed on.
 */
package com.peltedex.scorpius.headset.rougeone.routing.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingDataUpdateListener
import java.util.Collections

class RORoutingEditCuratedPresetAdapter constructor(
    val context: Context,
    private val presetList: List<RogueOneHeadsetRoutingPreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: RORoutingDataUpdateListener
) :
    BaseViewHolderRecyclerViewAdapter<RORoutingEditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: LayoutEditCuratedPresetListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_edit_curated_preset_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.presetNameTV.text = presetList[position].name
        holder.binding.reorderIV.visibility = View.INVISIBLE

        // Returning false leaves the long press unconsumed by this listener.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, false)
            false
        }
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves the item one slot at a time so the rows it passes keep their order; 1 to 3 swaps
        // (1,2) then (2,3), leaving old item 1 at 3 and old items 2 and 3 at 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            // Moving up mirrors this: 3 to 1 swaps (3,2) then (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Log.d("rePosition", fromPosition.toString() + "--" + toPosition);
        // Only the moved row is animated; the list already holds the new order.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Fires once per drag when the row is released, with the list in its final order.
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    inner class ViewHolder constructor(val binding: LayoutEditCuratedPresetListItemBinding) :
        BaseViewHolder(binding.root)
}
