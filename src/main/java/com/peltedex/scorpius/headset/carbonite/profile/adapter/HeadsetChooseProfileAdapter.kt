/*
 * Lists headset profiles as radio buttons for choosing one. A button is checked when its profile's
 * id equals the active headset profile from the hosting ToolBarBaseActivity's preferenceProvider.
 * Tapping a row passes that profile to onItemClickListener.onUpdate, and the adapter itself does
 * not change which button is checked. The context captured in onCreateViewHolder is cast to
 * ToolBarBaseActivity, so the RecyclerView must live in such an activity.
 */
package com.peltedex.scorpius.headset.carbonite.profile.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBinding
import com.peltedex.scorpius.headset.carbonite.profile.callback.ProfileDataUpdateListener

/**
 * profileList is a var, so it can be replaced; the size and the bound rows are read from it each
 * time.
 */
class HeadsetChooseProfileAdapter(var profileList: List<HeadsetProfile>, private val onItemClickListener: ProfileDataUpdateListener) : BaseViewHolderRecyclerViewAdapter<HeadsetChooseProfileAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, which always runs before any holder reaches onBindViewHolder, so
     * it is initialized before use.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val childBinding: ExpandableChildChoosePresetItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.expandable_child_choose_preset_item, parent, false)
        return ViewHolder(childBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder

        viewHolder.binding.presetRadioButton.text = profileList[position]?.name ?: ""
        // A null result from the let maps to false through the comparison with true, so the button
        // is left unchecked.
        viewHolder.binding.presetRadioButton.isChecked = profileList[position]?.let { it.profileId == (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetProfile } == true
        // For right-to-left layouts the button is forced left-to-right, with its text aligned to
        // the right.
        if ((mContext as ToolBarBaseActivity).isRTL) {
            viewHolder.binding.presetRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
            viewHolder.binding.presetRadioButton.gravity = Gravity.RIGHT
        }

        viewHolder.binding.presetLayout.setOnClickListener {
            onItemClickListener.onUpdate(profileList[position])
        }
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    inner class ViewHolder(val binding: ExpandableChildChoosePresetItemBinding) : BaseViewHolder(binding.root)
}
