/*
 * Lists presets by name so the user can reorder them by dragging. A long press on a row's reorder
 * icon asks StartDragListener to start the drag. As the row passes others, onRowMoved shifts the
 * entry through presetList with adjacent swaps and notifies the view. When the row is released,
 * onRowClear hands the reordered list to onDragFinish. The list passed in is reordered in place,
 * so the caller sees the new order.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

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
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsDataUpdateListener
import java.util.Collections

class YsEditCuratedPresetAdapter(
    val context: Context,
    private val presetList: List<YellowstoneHeadphonePreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: YsDataUpdateListener
) :
    BaseViewHolderRecyclerViewAdapter<YsEditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: LayoutEditCuratedPresetListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_edit_curated_preset_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetNameTV.setText(presetList.get(position)?.name)

        // Returning false leaves the long press unconsumed, so other long-press handling on this
        // view still runs.
        holder.binding.reorderIV.setOnLongClickListener(View.OnLongClickListener {
            mDragStartListener.requestDrag(holder, false)
            false
        })

    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    /**
     * Adjacent swaps keep every other row's relative order. Moving 1 to 3 swaps (1,2) and then
     * (2,3), so rows 2 and 3 each move up one place. Moving 3 to 1 swaps (3,2) and then (2,1).
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition..toPosition - 1) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }

        Log.d("rePosition", "$fromPosition--$toPosition")
        // Reports a single move, so the view animates it instead of rebinding every row.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * The listener gets the whole list once, when the dragged row is released, rather than after
     * each intermediate move.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        dataUpdateListener.onDragFinish(presetList)
    }

    inner class ViewHolder(val binding: LayoutEditCuratedPresetListItemBinding) :
        BaseViewHolder(binding.root)

}
