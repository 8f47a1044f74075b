/*
 * Shows profiles as editable rows that can be dragged into a new order, deleted or renamed.
 * Default profiles show a plain name and hide the delete icon, while custom profiles show a
 * tappable name and a delete icon. A long press on the reorder handle asks mDragStartListener to
 * start a drag. Each onRowMoved call reorders profileList in place, and onRowClear hands the
 * finished order to dataUpdateListener. The profile matching
 * preferenceProvider.activeHeadsetProfile gets a disabled delete icon and ignores delete taps.
 */
package com.peltedex.scorpius.headset.rougeone.profile.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.ItemTouchHelperContract
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.databinding.LayoutEditProfileListItemBinding
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROOnProfileListItemClickListener
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROProfileDataUpdateListener
import java.util.Collections

class ROEditProfileAdapter(
    val context: Context,
    private val profileList: List<RogueOneProfiles>,
    private val mDragStartListener: StartDragListener,
    private val dataUpdateListener: ROProfileDataUpdateListener,
    private val onListItemClickListener: ROOnProfileListItemClickListener
) : BaseViewHolderRecyclerViewAdapter<ROEditProfileAdapter.ViewHolder>(), ItemTouchHelperContract {

  inner class ViewHolder(val binding: LayoutEditProfileListItemBinding) :
      BaseViewHolder(binding.root) {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_edit_profile_list_item, parent, false)
    return ViewHolder(binding as LayoutEditProfileListItemBinding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when {
      (profileList[position]?.isDefault!!) -> {
        holder.binding.customProfileNameLayout.visibility = View.GONE
        holder.binding.profileNameLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space, so default rows stay aligned with
        // custom rows.
        holder.binding.deleteIV.visibility = View.INVISIBLE
        holder.binding.profileNameTV.text = profileList[position]?.name
      }
      else -> {
        holder.binding.customProfileNameLayout.visibility = View.VISIBLE
        holder.binding.profileNameLayout.visibility = View.GONE
        holder.binding.deleteIV.visibility = View.VISIBLE

        holder.binding.customProfileNameTV.text = profileList[position]?.name
      }
    }

    holder.binding.reorderIV.setOnLongClickListener {
      mDragStartListener.requestDrag(holder)
      // Returning false leaves the long click unconsumed after the drag is requested.
      false
    }

    // The active profile cannot be deleted
    if (profileList[position]?.profileId == preferenceProvider.activeHeadsetProfile) {
      holder.binding.deleteIV.setImageDrawable(
          ContextCompat.getDrawable(context, R.drawable.ic_delete_disabled))
    } else holder.binding.deleteIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))

    holder.binding.deleteIV.setOnClickListener {
      // The position is read when the tap happens, not when the row is bound, so a row moved by
      // dragging still maps to its current profile.
      val pos = holder.adapterPosition
      // The active-profile check is repeated here because the disabled drawable alone does not
      // block the tap.
      if (pos != RecyclerView.NO_POSITION && profileList[pos]?.profileId != preferenceProvider.activeHeadsetProfile) {
        onListItemClickListener.onDelete(profileList[pos])
      }
    }

    holder.binding.customProfileNameLayout.setOnClickListener {
      val pos = holder.adapterPosition
      if (pos != RecyclerView.NO_POSITION) onListItemClickListener.onEditName(profileList[pos])
    }
  }

  override fun getItemCount(): Int {
    return profileList.size
  }

  /**
   * Moves one item by swapping neighbours one step at a time, which needs profileList to be
   * mutable underneath. For example, moving from 1 to 3 swaps (1,2) and then (2,3), so the item
   * lands at 3 and the old items 2 and 3 shift to 1 and 2.
   */
  override fun onRowMoved(fromPosition: Int, toPosition: Int) {
    if (fromPosition < toPosition) {
      for (i in fromPosition until toPosition) {
        Collections.swap(profileList, i, i + 1)
      }
    } else {
      // Moving from 3 to 1 swaps (3,2) and then (2,1). Equal positions make no swap.
      if (toPosition + 1 <= fromPosition) {
        for (i in fromPosition downTo toPosition + 1) {
          Collections.swap(profileList, i, i - 1)
        }
      }
    }
    Log.d("rePosition", "$fromPosition--$toPosition")
    notifyItemMoved(fromPosition, toPosition)
  }

  override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {

  }

  override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
    // Runs when a drag ends and passes the whole list in its new order.
    dataUpdateListener.onDragFinish(profileList)
  }
}
