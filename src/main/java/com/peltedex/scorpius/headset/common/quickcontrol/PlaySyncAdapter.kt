/*
 * Shows a single-choice list of Play Sync items as radio buttons and passes the chosen item name
 * to a PlaySyncItemCallback. update replaces the list, then re-derives the checked row from the
 * stored selection in preferenceProvider, matching names without regard to case. A click moves
 * lastSelectedPosition, reports the name and redraws every row, and onBindViewHolder checks only
 * the row at lastSelectedPosition, so one button stays checked.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.PlaySyncItemModel
import com.peltedex.scorpius.common.model.PlaySyncModel
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutPlaySyncItemBinding
import timber.log.Timber

class PlaySyncAdapter(private val playSyncItemCallback: PlaySyncItemCallback) :
    BaseViewHolderRecyclerViewAdapter<PlaySyncAdapter.PlaySyncViewHolder>() {
    /**
     * Index of the checked row; it starts at 0, so the first item is checked until a stored name
     * or a click picks another.
     */
    private var lastSelectedPosition = 0
    /**
     * Created on the first onCreateViewHolder from that parent's context and reused for every
     * later row.
     */
    private var inflater: LayoutInflater? = null
    private var playSyncItemList: List<PlaySyncModel> = emptyList()

    // Selects the item whose name matches the stored Play Sync selection
    private fun getPreferenceStatus() {
        val previousPlaySyncItem = preferenceProvider.playSyncSelected
        Timber.d("previous Play sync selected: $previousPlaySyncItem")

        // Takes the first case-insensitive match; if no name matches, lastSelectedPosition keeps
        // its earlier value.
        for (ps in playSyncItemList) {
            if (ps.itemName.equals(previousPlaySyncItem, ignoreCase = true)) {
                lastSelectedPosition = playSyncItemList.indexOf(ps)
                break
            }
        }
        Timber.d("Selected playSync item name %d", lastSelectedPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaySyncViewHolder {
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.context)
        }
        val itemBinding: LayoutPlaySyncItemBinding = DataBindingUtil.inflate(
            inflater!!, R.layout.layout_play_sync_item, parent, false
        )
        return PlaySyncViewHolder(itemBinding)
    }


    override fun getItemCount(): Int {
        return playSyncItemList.size
    }

    fun update(data: List<PlaySyncModel>?) {
        if (data != null) {
            // A null list keeps the current items but still re-reads the stored selection.
            playSyncItemList = data.toList()
        }
        getPreferenceStatus()
    }

    inner class PlaySyncViewHolder(itemBinding: LayoutPlaySyncItemBinding) :
        BaseViewHolder(itemBinding.root) {
        var itemBinding: LayoutPlaySyncItemBinding
        val psRadioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.rb_play_sync_item)
        val psItemName: TextView = itemView.findViewById<TextView>(R.id.tv_item_name)

        init {
            this.itemBinding = itemBinding
            psRadioButton.setOnClickListener {
                // Rows not yet laid out or already removed report NO_POSITION; ignoring them keeps
                // the list index below in range.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                lastSelectedPosition = adapterPosition
                Log.i(
                    TAG,
                    "selected ps item: " + playSyncItemList[adapterPosition].itemName
                )
                playSyncItemCallback.setPlaySyncItem(playSyncItemList[adapterPosition].itemName)
                // Rebinding all rows is what clears the previously checked button.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val TAG = "PlaySyncAdapter"
    }

    override fun onBindViewHolder(holder: PlaySyncViewHolder, position: Int) {
        holder.psItemName.text = playSyncItemList[position].itemName
        // For example, with lastSelectedPosition 2 only the third row's button is on.
        holder.psRadioButton.isChecked = lastSelectedPosition == position
        holder.itemBinding.playSyncItemViewModel = PlaySyncItemModel(playSyncItemList[position])
    }

}
