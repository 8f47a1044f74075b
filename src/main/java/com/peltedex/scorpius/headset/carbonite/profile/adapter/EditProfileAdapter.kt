/*
 * Shows the headset profiles as an editable list with drag reordering. Each row shows either a
 * fixed name label or a tappable custom name with a delete icon, plus a reorder handle.
 * Long-pressing the handle asks mDragStartListener to start a drag. The drag helper then calls
 * onRowMoved for each step, which reorders profileList in place, and calls onRowClear at the end,
 * which hands the whole reordered list to dataUpdateListener. Delete and rename taps pass the
 * profile at the row's current position to onListItemClickListener, except that deleting the
 * active profile does nothing.
 */
package com.peltedex.scorpius.headset.carbonite.profile.adapter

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
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.LayoutEditProfileListItemBinding
import com.peltedex.scorpius.headset.carbonite.profile.callback.OnProfileListItemClickListener
import com.peltedex.scorpius.headset.carbonite.profile.callback.ProfileDataUpdateListener
import java.util.Collections

/**
 * profileList must be mutable at runtime, because onRowMoved swaps its elements in place and
 * Collections.swap throws on an unmodifiable list.
 */
class EditProfileAdapter(val context: Context,
                         private val profileList: List<HeadsetProfile>,
                         private val mDragStartListener: StartDragListener,
                         private val dataUpdateListener: ProfileDataUpdateListener,
                         private val onListItemClickListener: OnProfileListItemClickListener) : BaseViewHolderRecyclerViewAdapter<EditProfileAdapter.ViewHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutEditProfileListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_edit_profile_list_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder

        // The match is exact and case-sensitive, so only profiles named exactly Game or Media get
        // the read-only label. Their delete icon is INVISIBLE rather than GONE, so it keeps its
        // space and the rows stay aligned.
        if (profileList[position]?.name.equals("Game") || profileList[position]?.name.equals("Media")) {
            viewHolder.binding.customProfileNameLayout.visibility = View.GONE
            viewHolder.binding.profileNameLayout.visibility = View.VISIBLE
            viewHolder.binding.deleteIV.visibility = View.INVISIBLE
            viewHolder.binding.profileNameTV.text = profileList[position]?.name
        } else {
            viewHolder.binding.customProfileNameLayout.visibility = View.VISIBLE
            viewHolder.binding.profileNameLayout.visibility = View.GONE
            viewHolder.binding.deleteIV.visibility = View.VISIBLE
            viewHolder.binding.customProfileNameTV.text = profileList[position]?.name
        }

        viewHolder.binding.reorderIV.setOnLongClickListener {
            mDragStartListener.requestDrag(viewHolder)
            // Returning false leaves the long press unconsumed, so other long-click handling can
            // still run after the drag is requested.
            return@setOnLongClickListener false
        }

        // The active profile gets the disabled drawable, which matches the delete click handler
        // ignoring that profile.
        if (profileList[position]?.profileId == preferenceProvider.activeHeadsetProfile) {
            viewHolder.binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete_disabled))
        } else
            viewHolder.binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))

        viewHolder.binding.deleteIV.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because drags
            // move rows without rebinding them. NO_POSITION means the holder is no longer tied to
            // an item.
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (profileList[currentPosition]?.profileId == preferenceProvider.activeHeadsetProfile) {
                // The active profile can't be deleted
            } else {
                onListItemClickListener.onDelete(profileList[currentPosition])
            }
        }

        viewHolder.binding.customProfileNameLayout.setOnClickListener {
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onListItemClickListener.onEditName(profileList[currentPosition])
        }
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    /**
     * Moves the item by swapping it step by step with each neighbour. For example, from 1 to 3
     * swaps (1,2) and then (2,3), so the item lands at 3 and the former items 2 and 3 shift to 1
     * and 2. From 3 to 1 swaps (3,2) and then (2,1).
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
        // The single move notification matches the net effect of the swaps, so the view animates
        // the move without rebinding every row.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // Called once when the drag ends, so the listener gets the final order rather than every
        // intermediate step.
        dataUpdateListener.onDragFinish(profileList)
    }

    inner class ViewHolder(val binding: LayoutEditProfileListItemBinding) : BaseViewHolder(binding.root)
}
