/*
 * Lists profiles as radio buttons so one of them can be picked. mContext is captured when a row is
 * created and cast to ToolBarBaseActivity, both to read the active profile id and to check RTL.
 * The row whose profileId equals that id is checked. Tapping a row passes its profile to
 * onItemClickListener.onUpdate.
 */
package com.peltedex.scorpius.headset.rougeone.profile.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBinding
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROProfileDataUpdateListener

class ROHeadsetChooseProfileAdapter(
    var profileList: List<RogueOneProfiles>,
    private val onItemClickListener: ROProfileDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<ROHeadsetChooseProfileAdapter.ViewHolder>() {
  private lateinit var mContext: Context

  inner class ViewHolder(val binding: ExpandableChildChoosePresetItemBinding) :
      BaseViewHolder(binding.root) {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Bind reads this context later. Every cast of it assumes the host is a ToolBarBaseActivity,
    // and any other context makes the cast throw.
    mContext = parent.context
    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.expandable_child_choose_preset_item,
            parent,
            false)
    return ViewHolder((binding as ExpandableChildChoosePresetItemBinding))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.binding.presetRadioButton.text = profileList[position]?.name ?: ""
    // A null entry leaves the button unchecked instead of failing.
    holder.binding.presetRadioButton.isChecked =
        profileList[position]?.let {
          it.profileId == (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetProfile
        } ?: false

    if((mContext as ToolBarBaseActivity).isRTL()) {
      // In RTL layouts the button keeps LTR order but aligns its text to the right.
      holder.binding.presetRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
      holder.binding.presetRadioButton.gravity = Gravity.RIGHT
    }

    holder.binding.presetLayout.setOnClickListener {
      // The position is the one captured when this row was bound.
      onItemClickListener.onUpdate(profileList[position])
    }
  }

  override fun getItemCount(): Int {
    return profileList.size
  }
}
