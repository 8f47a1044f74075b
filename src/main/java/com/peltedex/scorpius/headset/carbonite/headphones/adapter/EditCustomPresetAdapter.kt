/*
 * Shows the user's custom HeadsetEQProfile entries and lets the user reorder, rename and delete
 * them. Binding sets the name and wires a long press on the reorder icon to mDragStartListener. It
 * shows a disabled delete icon on the row whose eqProfileId equals
 * preferenceProvider.activeHeadsetEQProfile. Taps on the name area go to
 * onListItemClickListener.onEditName, and taps on delete go to onDelete except for the active
 * preset. onRowMoved reorders presetList in place to follow the drag, and onRowClear passes the
 * list to dataUpdateListener.onDragFinish.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.carbonite.headphones.callback.DataUpdateListener
import com.peltedex.scorpius.headset.carbonite.headphones.callback.OnListItemClickListener

import java.util.Collections

class EditCustomPresetAdapter(
    val context: Context,
    private val presetList: List<HeadsetEQProfile>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: DataUpdateListener,
    private val onListItemClickListener: OnListItemClickListener
) : BaseViewHolderRecyclerViewAdapter<EditCustomPresetAdapter.ViewHolder>(), ItemTouchHelperContract{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_edit_custom_preset_list_item,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetNameTV.text = presetList?.get(position)?.profileName

        holder.binding.reorderIV.setOnLongClickListener{
            // Unlike the curated list adapter, this passes true as the second argument of
            // requestDrag.
            mDragStartListener.requestDrag(holder, true)
            false
        }

        // Disable the delete icon for the active preset
        if (presetList?.get(position) != null && presetList[position].eqProfileId == preferenceProvider.activeHeadsetEQProfile){
            holder.binding.deleteIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_delete_disabled
                )
            )
        }else{
            holder.binding.deleteIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_delete
                )
            )
        }

        holder.binding.deleteIV.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding. NO_POSITION means the holder no longer maps to an item, so
            // the click is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The active preset is checked again here because the disabled icon is only a drawable
            // and the view still receives clicks. Returning early keeps onDelete from firing for
            // it.
            if (presetList?.get(pos) != null && presetList[pos].eqProfileId == preferenceProvider.activeHeadsetEQProfile){
                return@setOnClickListener
            }
            presetList?.get(pos)?.let { it1 -> onListItemClickListener.onDelete(it1) }
        }

        holder.binding.presetNameLayout.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            presetList?.get(pos)?.let { it1 -> onListItemClickListener.onEditName(it1) }
        }

    }


    override fun getItemCount(): Int {
        return presetList?.size?: 0
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        // Uses adjacent swaps so the items in between shift by one. Moving from 4 to 1 swaps
        // (4,3), (3,2), (2,1), so the moved item lands at 1 and the old items 1 to 3 shift to 2 to
        // 4.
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

    inner class ViewHolder(val binding: LayoutEditCustomPresetListItemBinding) : BaseViewHolder(binding.root)
}
