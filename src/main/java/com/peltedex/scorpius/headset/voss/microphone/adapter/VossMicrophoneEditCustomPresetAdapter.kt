/*
 * Lists custom presets for editing. Each row shows a name, a reorder handle that starts a drag
 * through mDragStartListener, a delete icon and a name area whose tap goes to onEditName. The
 * preset whose eqIndex equals preferenceProvider.activeVossMicrophoneProfile gets a disabled
 * delete icon, and its delete tap is ignored; other delete taps go to onDelete. Drag moves reorder
 * presetList in place by adjacent swaps, and clearing a row hands the reordered list to
 * onDragFinish.
 */
package com.peltedex.scorpius.headset.voss.microphone.adapter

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
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneDataUpdateListener
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneOnListItemClickListener

class VossMicrophoneEditCustomPresetAdapter(
    val context: Context,
    private val presetList: MutableList<VossMicrophonePreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: VossMicrophoneDataUpdateListener,
    private val onListItemClickListener: VossMicrophoneOnListItemClickListener
) : BaseViewHolderRecyclerViewAdapter<VossMicrophoneEditCustomPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutEditCustomPresetListItemBinding>(
            LayoutInflater.from(context), R.layout.layout_edit_custom_preset_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetNameTV.text = presetList?.get(position)?.name

        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, true)
            false
        }

        // The icon is chosen again on every bind because holders are recycled. Without the else
        // branch, a row that once showed the active preset would keep the disabled icon.
        if (presetList[position].eqIndex == preferenceProvider.activeVossMicrophoneProfile) {
            holder.binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_disabled))
        } else {
            holder.binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))
        }

        // The adapter position is read when tapped, so these handlers act on the item that was
        // tapped.
        holder.binding.deleteIV.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION means the holder has no current adapter position, for example while it
            // is being removed. Indexing the list with it would throw.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (presetList?.get(position) != null) {
                // This is the same test as the icon choice. The active preset cannot be deleted
                // from here, so the tap is dropped with no callback.
                if (presetList[position].eqIndex == preferenceProvider.activeVossMicrophoneProfile) {
                    return@setOnClickListener
                }
            }

            if (presetList?.get(position) != null) {
                presetList[position].let { item -> onListItemClickListener.onDelete(item) }
            }
        }

        holder.binding.presetNameLayout.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (presetList?.get(position) != null) {
                presetList[position].let { item -> onListItemClickListener.onEditName(item) }
            }
        }

        // The context must be a ToolBarBaseActivity or this cast throws. In right-to-left layouts
        // the arrow is switched to the left-pointing drawable; otherwise the layout's own drawable
        // stays.
        if ((context as ToolBarBaseActivity).isRTL()) {
            holder.binding.arrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.left_arrow_white))
        }
    }


    override fun getItemCount(): Int {

        return presetList?.size ?: 0
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves the dragged item by adjacent swaps so the others keep their order. Moving 0 to 2
        // swaps (0,1) then (1,2), so the item at 0 ends at 2 and the others each shift up by one.
        // Moving 2 to 0 swaps (2,1) then (1,0).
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
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    inner class ViewHolder(val binding: LayoutEditCustomPresetListItemBinding) :
        BaseViewHolder(binding.root)
}
