/*
 * Shows curated HeadsetEQProfile entries that the user can reorder by dragging. Each row shows the
 * profile name, and a long press on its reorder icon asks mDragStartListener to start a drag.
 * While the drag runs, onRowMoved swaps entries in presetList so the list order matches the row
 * order. When the row is cleared, the whole list goes to dataUpdateListener.onDragFinish.
 * presetList is reordered in place and no copy is kept.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.adapter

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
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.LayoutEditCuratedPresetListItemBinding
import com.peltedex.scorpius.headset.carbonite.headphones.callback.DataUpdateListener

import java.util.Collections

import timber.log.Timber

class EditCuratedPresetAdapter(
    val context: Context,
    private val presetList: List<HeadsetEQProfile>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: DataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<EditCuratedPresetAdapter.ViewHolder>(), ItemTouchHelperContract{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_edit_curated_preset_list_item,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.d("rePosition before $presetList")

        holder.binding.presetNameTV.text = presetList?.get(position)?.profileName

        holder.binding.reorderIV.setOnLongClickListener{
            mDragStartListener.requestDrag(holder, false)
            // Returning false reports the long click as not consumed.
            false
        }

    }


    override fun getItemCount(): Int {
        return presetList?.size?: 0
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        // Moves one item by adjacent swaps so the items in between shift by one. For example,
        // fromPosition 1 and toPosition 3 swaps (1,2) then (2,3), leaving the moved item at 3 and
        // the old items 2 and 3 at 1 and 2; the else branch does the same downward.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i+1) //Swap the items
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }

        Log.d("rePosition","$fromPosition--$toPosition")

        notifyItemMoved(fromPosition, toPosition)

    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        presetList?.let { dataUpdateListener.onDragFinish(it) }
    }

    inner class ViewHolder(val binding: LayoutEditCuratedPresetListItemBinding) : BaseViewHolder(binding.root)
}
