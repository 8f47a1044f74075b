/*
 * Drives the editable list of Voss profiles, whose rows can be renamed, deleted or reordered by
 * dragging. Binding picks one of two layouts per row: custom profiles get an editable name and a
 * delete icon, and default profiles get a plain name. Dragging starts from the reorder handle
 * through the drag listener. Each move swaps entries inside the shared list, and the final order
 * goes to the update listener when the row is released.
 */
package com.peltedex.scorpius.headset.voss.profile.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.databinding.LayoutEditProfileListItemBinding
import com.peltedex.scorpius.headset.voss.profile.callback.VossOnProfileListItemClickListener
import com.peltedex.scorpius.headset.voss.profile.callback.VossProfileDataUpdateListener
import java.util.Collections

class VossHeadsetEditProfileAdapter(
    val context: Context,
    private val profileList: List<VossProfiles?>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: VossProfileDataUpdateListener,
    private val onListItemClickListener: VossOnProfileListItemClickListener
) :
    BaseViewHolderRecyclerViewAdapter<VossHeadsetEditProfileAdapter.ViewHolder>(),
    ItemTouchHelperContract {

    inner class ViewHolder(val binding: LayoutEditProfileListItemBinding) :
        BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutEditProfileListItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_edit_profile_list_item, parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Custom rows make the name layout tappable for renaming and show the delete icon. Default
        // rows set the icon INVISIBLE rather than GONE, so its space stays reserved.
        if (!profileList[position]?.isDefault!!) {
            holder.binding.customProfileNameLayout.visibility = View.VISIBLE
            holder.binding.profileNameLayout.visibility = View.GONE
            holder.binding.deleteIV.visibility = View.VISIBLE
            holder.binding.customProfileNameTV.text = profileList[position]?.name
        } else {
            holder.binding.customProfileNameLayout.visibility = View.GONE
            holder.binding.profileNameLayout.visibility = View.VISIBLE
            holder.binding.deleteIV.visibility = View.INVISIBLE
            holder.binding.profileNameTV.text = profileList[position]?.name
        }

        // After asking the drag listener to start dragging this holder, it returns false, so the
        // long click is not consumed.
        holder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(holder)
            false
        }
        // The active profile gets the disabled delete drawable. The click handler below also
        // refuses to delete it.
        if (profileList[position]?.let { item ->
                item.profileId == preferenceProvider.activeHeadsetProfile
            } == true) {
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

        holder.binding.deleteIV.setOnClickListener {
            // On click delete profile
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && profileList[pos]?.profileId != preferenceProvider.activeHeadsetProfile)
                onListItemClickListener.onDelete(profileList[pos]!!)
        }

        holder.binding.customProfileNameLayout.setOnClickListener {
            //On click change profile name
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION)
                onListItemClickListener.onEditName(profileList[pos]!!)
        }
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    /**
     * Moves one entry by adjacent swaps, so the rows in between shift by one. Example with A,B,C,D
     * moving from 0 to 2: swap(0,1) gives B,A,C,D, then swap(1,2) gives B,C,A,D. Moving from 2 to
     * 0 swaps (2,1) then (1,0).
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(profileList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(profileList, i, i - 1)
            }
        }
        Log.d("rePosition", "$fromPosition--$toPosition")
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

    }

    /**
     * Runs when the dragged row is released and hands the reordered list to the listener.
     * requireNoNulls throws IllegalArgumentException if any entry is null.
     */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        profileList?.let { dataUpdateListener.onDragFinish(it.requireNoNulls()) }
    }

}
