/*
 * Lists curated presets by name so they can be reordered. A long press on a row's reorder icon
 * asks mDragStartListener to start a drag. Each reported move is applied to presetList by adjacent
 * swaps and announced with notifyItemMoved. When the row is cleared, the whole list in its new
 * order goes to onDragFinish. Rows have no other click actions.
 */
package com.peltedex.scorpius.headset.voss.microphone.adapter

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
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneDataUpdateListener

class VossMicrophoneEditCuratedPresetAdapter(
    val context: Context,
    private val presetList: List<VossMicrophonePreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: VossMicrophoneDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<VossMicrophoneEditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutEditCuratedPresetListItemBinding>(
            LayoutInflater.from(context), R.layout.layout_edit_curated_preset_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetNameTV.text = presetList?.get(position)?.name

        holder.binding.reorderIV.setOnLongClickListener {
            // Returning false leaves the long click unconsumed, per the Android
            // OnLongClickListener contract.
            mDragStartListener.requestDrag(holder, false)
            false
        }
    }

    override fun getItemCount(): Int {

        return presetList?.size ?: 0
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps move the dragged item one step at a time while keeping the others in
        // order. Moving from 1 to 3 swaps (1,2) then (2,3), so the item at 1 lands at 3 and the
        // items at 2 and 3 shift to 1 and 2. Moving from 3 to 1 swaps (3,2) then (2,1). Equal
        // positions make no swap but still notify.
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                java.util.Collections.swap(presetList, i, i + 1)
                i++
            }
        } else {
            var i = fromPosition
            while (i > toPosition) {
                java.util.Collections.swap(presetList, i, i - 1)
                i--
            }
        }
        Log.d("rePosition", fromPosition.toString() + "--" + toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Sends the same list object the adapter displays, already in its reordered state.
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    inner class ViewHolder(val binding: LayoutEditCuratedPresetListItemBinding) :
        BaseViewHolder(binding.root)

}
