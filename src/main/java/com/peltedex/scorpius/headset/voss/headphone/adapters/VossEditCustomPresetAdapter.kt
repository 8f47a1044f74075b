/*
 * Shows an editable, reorderable list of custom presets, one row per entry in presetList. Each row
 * shows the preset name, a reorder handle that starts a drag on long press, a delete icon and a
 * name area; delete and name taps are passed to onListItemClickListener. During a drag, onRowMoved
 * reorders presetList in place, and onRowClear hands the reordered list to dataUpdateListener once
 * the row is released. The preset whose eqIndex matches the active Voss headset EQ profile gets a
 * disabled delete icon, and taps on it are ignored.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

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
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.LayoutEditCustomPresetListItemBinding
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossDataUpdateListener
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossOnListItemClickListener
import java.util.Collections

class VossEditCustomPresetAdapter(val context: Context, private val presetList: MutableList<VossHeadsetPreset>, private val mDragStartListener: StartDragListener, private val dataUpdateListener: VossDataUpdateListener,private val onListItemClickListener: VossOnListItemClickListener) : BaseViewHolderRecyclerViewAdapter<VossEditCustomPresetAdapter.ViewHolder>() ,
    ItemTouchHelperContract {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutEditCustomPresetListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.layout_edit_custom_preset_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetNameTV.text= presetList?.get(position)?.name
        // A long press on the reorder handle asks mDragStartListener to start dragging this
        // holder; returning false leaves the long press unconsumed.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder, true)
            false
        }

        // The icon is chosen by comparing this row's eqIndex with the active EQ profile from
        // preferenceProvider. The check runs only at bind time, so rows change icon only when they
        // are rebound.
        if(presetList?.get(position)?.eqIndex==preferenceProvider.getActiveVossHeadsetEQProfile()){
            holder.binding.deleteIV .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_disabled));
        }else{
            holder.binding.deleteIV .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        }

        // Click handlers look up the preset by holder.adapterPosition at click time, not by the
        // bound position, so after drag moves they act on the row's current item. getOrNull
        // returns null for NO_POSITION (-1), and the tap then does nothing.
        holder.binding.deleteIV.setOnClickListener {
            // The active preset cannot be deleted
            if(presetList?.getOrNull(holder.adapterPosition)?.eqIndex==preferenceProvider.getActiveVossHeadsetEQProfile()){
                return@setOnClickListener
            }
            presetList?.getOrNull(holder.adapterPosition)?.let { it1 -> onListItemClickListener.onDelete(it1)}
        }
        holder.binding.presetNameLayout.setOnClickListener {
           presetList?.getOrNull(holder.adapterPosition)?.let { it1 -> onListItemClickListener.onEditName(it1)  }
        }

        // The context must be a ToolBarBaseActivity for this cast; in right-to-left layouts the
        // row arrow is swapped for a left-pointing drawable.
        if ((context as ToolBarBaseActivity).isRTL()) {
            holder.binding.arrowImg.setImageDrawable(ContextCompat.getDrawable(this.context,R.drawable.left_arrow_white))
        }
    }

    override fun getItemCount(): Int {
        return presetList?.size?:0
    }


    /**
     * Swapping adjacent pairs shifts every item between the two positions by one place, which is
     * the change notifyItemMoved reports. Example: moving 1 to 3 in [A,B,C,D,E] swaps (1,2) and
     * then (2,3), giving [A,C,D,B,E].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(presetList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(presetList, i, i - 1)
            }
        }
        Log.d("rePosition", fromPosition.toString() + "--" + toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {


    }

    /**
     * Runs when the dragged row is released and passes the whole list in its new order, so the
     * listener can save it in one step.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
      presetList?.let { dataUpdateListener.onDragFinish(it) }
    }

    inner class ViewHolder(val binding: LayoutEditCustomPresetListItemBinding) :
        BaseViewHolder(binding.root)

}
