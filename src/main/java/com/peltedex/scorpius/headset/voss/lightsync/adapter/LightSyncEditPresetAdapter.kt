/*
 * Lists presets for editing and lets rows be reordered by dragging. A long press on the reorder
 * handle asks StartDragListener to start a drag. As the ItemTouchHelperContract, the adapter then
 * gets onRowMoved for each step, which moves the item inside presetList in place. When the drag
 * ends, onRowClear hands the whole reordered list to DataUpdateListener.onDragFinish, so the
 * caller's list object holds the new order.
 */
package com.peltedex.scorpius.headset.voss.lightsync.adapter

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
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.LayoutLightsyncEditPresetListItemBinding
import com.peltedex.scorpius.headset.voss.lightsync.callback.DataUpdateListener
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId
import java.util.Collections

/*
This Adapter For Edit Presets And Rearrange Presets
 */
class LightSyncEditPresetAdapter(val context: Context,
                                 private val presetList: List<LightSync>,
                                 private val mDragStartListener:StartDragListener,
                                 private val dataUpdateListener:DataUpdateListener):
    BaseViewHolderRecyclerViewAdapter<LightSyncEditPresetAdapter.ViewHolder>(), ItemTouchHelperContract {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bindingResult = DataBindingUtil.inflate<LayoutLightsyncEditPresetListItemBinding>(
            LayoutInflater.from(context),
            R.layout.layout_lightsync_edit_preset_list_item,
            parent,
            false
        )
        return ViewHolder(bindingResult)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Here the algorithmic effect is found by its effect name, not its id; it gets a start
        // icon and two leading spaces.
        if (presetList[position].effectName == LightSyncEffectId.AlgorithmicEffect.effectName) {
            holder.binding.presetNameTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_shop_logitech,
                0,
                0,
                0
            )
            holder.binding.presetNameTV.text = "  " + presetList[position].effectName
        } else {
            holder.binding.presetNameTV.text = presetList[position].effectName
        }


        // Returning false leaves the long click unconsumed.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, false)
            false
        }
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        // Swapping neighbours one by one shifts each item in between by one place, so the moved
        // item lands at toPosition and the rest keep their order; for example, from 1 to 3 swaps
        // (1,2) then (2,3), turning A B C D into A C D B.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            // Moving upward walks down instead, for example from 3 to 1 swaps (3,2) then (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Log.d("rePosition", "$fromPosition--$toPosition")
        // A single move notice matches the shift done above, so RecyclerView animates the move
        // without rebinding the whole list.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

    }

    /**
     * Runs when the drag ends and reports the final order once, rather than after every step.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        presetList?.let {
            dataUpdateListener.onDragFinish(presetList)
        }
    }

    /*
    get RecyclerView View Holder With Binding
    */
    inner class ViewHolder(val binding: LayoutLightsyncEditPresetListItemBinding) : BaseViewHolder(binding.root)

}
