/*
 * Backs the editable list of custom routing presets. Each row shows a name, a reorder handle, a
 * delete icon and an arrow that is swapped for right-to-left layouts. Reordering takes the same
 * path as the curated list: swaps happen in presetList during onRowMoved, and the final order goes
 * to onDragFinish in onRowClear. Delete and name taps go to RORoutingOnListItemClickListener, so a
 * row moved by a drag reports the preset now in its slot.
 */
package com.peltedex.scorpius.headset.rougeone.routing.adapter

import android.content.Context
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
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingOnListItemClickListener
import timber.log.Timber
import java.util.Collections

class RORoutingEditCustomPresetAdapter constructor(
    val context: Context,
    private val presetList: List<RogueOneHeadsetRoutingPreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: RORoutingDataUpdateListener,
    private val onListItemClickListener: RORoutingOnListItemClickListener


) :
    BaseViewHolderRecyclerViewAdapter<RORoutingEditCustomPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: LayoutEditCustomPresetListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_edit_custom_preset_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.presetNameTV.text = presetList[position].name

        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, true)
            false
        }
        // An active preset gets the disabled delete icon. The tap listener below is set the same
        // way in both cases, so onDelete still receives an active preset.
        if (presetList[position].isActive) {
            holder.binding.deleteIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_delete_disabled
                )
            )
        } else {
            holder.binding.deleteIV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_delete
                )
            )
        }

        // These listeners read the holder's current position and presetList only when tapped.
        holder.binding.deleteIV.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // NO_POSITION is returned while a row is being removed or the data awaits a layout
            // pass, so the tap is ignored then.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onListItemClickListener.onDelete(presetList[currentPosition])
            }
        }
        holder.binding.presetNameLayout.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onListItemClickListener.onEditName(presetList[currentPosition])
            }
        }

        // The context must be a ToolBarBaseActivity or the cast throws; only RTL replaces the
        // arrow, so otherwise the layout's own image stays.
        if ((context as ToolBarBaseActivity).isRTL()) {
            holder.binding.arrowImg.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.left_arrow_white
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return presetList.size
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Same one-step swaps as the curated list: 0 to 2 swaps (0,1) then (1,2), so the dragged
        // item lands at 2 and the two it passed each move up one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            // Indices run downward here: 2 to 0 swaps (2,1) then (1,0).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Timber.tag("rePosition").d("%s%s", (fromPosition.toString() + "--"), toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Reports the whole reordered list once the drag ends.
        dataUpdateListener.onDragFinish(presetList)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    inner class ViewHolder constructor(val binding: LayoutEditCustomPresetListItemBinding) :
        BaseViewHolder(binding.root)
}
