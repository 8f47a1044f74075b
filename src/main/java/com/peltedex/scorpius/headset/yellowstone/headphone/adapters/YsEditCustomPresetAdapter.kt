/*
 * Shows an editable, drag-to-reorder list of custom presets, one row per entry in presetList with
 * its name, a reorder handle and a delete icon. A long press on the handle asks mDragStartListener
 * to start a drag. The ItemTouchHelperContract callbacks then reorder presetList in place through
 * onRowMoved, and when the row is released onRowClear hands the whole list to
 * dataUpdateListener.onDragFinish. Taps on delete and on the name go to onListItemClickListener.
 * Delete is ignored for the preset whose eqIndex equals
 * preferenceProvider.activeVossHeadsetEQProfile. The adapter mutates the list it was given, so the
 * caller's list carries the new order.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

import android.annotation.SuppressLint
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
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsDataUpdateListener
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsOnListItemClickListener
import java.util.Collections

class YsEditCustomPresetAdapter(
    val context: Context,
    private val presetList: MutableList<YellowstoneHeadphonePreset>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: YsDataUpdateListener,
    private val onListItemClickListener: YsOnListItemClickListener
) : BaseViewHolderRecyclerViewAdapter<YsEditCustomPresetAdapter.ViewHolder>(), ItemTouchHelperContract {

    /**
     * Rows are inflated through data binding with attachToRoot false, because RecyclerView
     * attaches each row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    context
                ), R.layout.layout_edit_custom_preset_list_item, parent, false
            ) as LayoutEditCustomPresetListItemBinding
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.presetNameTV.text = presetList?.get(position)?.name
        // The drag is requested for this holder; returning false reports the long click as not
        // consumed.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, true)
            false
        }

        // The preset that is active on the headset cannot be deleted
        if (presetList?.get(position) != null && presetList[position].eqIndex == preferenceProvider.activeVossHeadsetEQProfile) {
            // The disabled icon only shows the state, so the click handler below repeats the same
            // eqIndex check before allowing a delete.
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
        // The position is read from holder.adapterPosition at click time rather than from the
        // bound position, because rows may have moved by dragging since binding; getOrNull turns
        // NO_POSITION (-1) into null, so that click is dropped.
        holder.binding.deleteIV.setOnClickListener {
            val preset = presetList?.getOrNull(holder.adapterPosition)
            if (preset != null && preset.eqIndex == preferenceProvider.activeVossHeadsetEQProfile) {} else {
                preset?.let { it1 -> onListItemClickListener.onDelete(it1) }
            }
        }
        holder.binding.presetNameLayout.setOnClickListener {
            presetList?.getOrNull(holder.adapterPosition)?.let { it1 -> onListItemClickListener.onEditName(it1) }
        }
        // In right-to-left layouts the row arrow is swapped for a left-pointing one; the cast
        // requires the adapter's context to be a ToolBarBaseActivity.
        if ((context as ToolBarBaseActivity).isRTL) {
            holder.binding.arrowImg.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.left_arrow_white
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return if (presetList != null) presetList.size else 0
    }

    /**
     * One item is moved by a chain of adjacent swaps so that the items between shift by one;
     * moving from 1 to 3 swaps (1,2) and then (2,3), turning [A,B,C,D] into [A,C,D,B].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(
                    presetList,
                    i,
                    i + 1
                )
            }
        } else {
            // Moving toward the front works the same way in reverse: from 3 to 1 swaps (3,2) and
            // then (2,1), turning [A,B,C,D] into [A,D,B,C]; equal positions make both loops empty.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(
                    presetList,
                    i,
                    i - 1
                )
            }
        }
        Log.d("rePosition", "$fromPosition--$toPosition")
        // notifyItemMoved animates only the moved row instead of rebinding the whole list.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {}
    /**
     * Called once when the drag ends, so the full reordered list is reported once per drag rather
     * than on each swap.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        if (presetList != null) {
            dataUpdateListener.onDragFinish(presetList)
        }
    }

    inner class ViewHolder(val binding: LayoutEditCustomPresetListItemBinding) :
        BaseViewHolder(binding.root) {}
}
