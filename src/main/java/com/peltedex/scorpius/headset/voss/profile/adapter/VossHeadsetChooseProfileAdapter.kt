/*
 * Shows Voss profiles as radio buttons and reports the profile the user taps. A row's checked
 * state comes from the active headset profile in the host activity's preference provider, not from
 * taps. A new choice therefore shows only once that preference changes and the rows are rebound.
 * Taps go to the update listener, except a repeat tap on the row tapped last.
 */
package com.peltedex.scorpius.headset.voss.profile.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBinding
import com.peltedex.scorpius.headset.voss.profile.callback.VossProfileDataUpdateListener

class VossHeadsetChooseProfileAdapter(
    var profileList: List<VossProfiles?>,
    private val onItemClickListener: VossProfileDataUpdateListener
) :
    BaseViewHolderRecyclerViewAdapter<VossHeadsetChooseProfileAdapter.ViewHolder>() {

    /**
     * Row last sent to the listener. It starts as NO_POSITION, so the first tap always fires. It
     * only blocks repeat callbacks and plays no part in the checked state.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ExpandableChildChoosePresetItemBinding) :
        BaseViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Kept for onBindViewHolder, which casts it to ToolBarBaseActivity. The hosting activity
         * must be that type, or binding throws ClassCastException.
         */
        mContext = parent.context
        val binding = DataBindingUtil.inflate<ExpandableChildChoosePresetItemBinding>(
            LayoutInflater.from(parent.context), R.layout.expandable_child_choose_preset_item,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.presetRadioButton.text = profileList[position]?.name ?: ""
        (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetProfile
        holder.binding.presetRadioButton.isChecked = profileList[position]?.let {
            it.profileId == (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetProfile
        } ?: false
        // In right-to-left layouts the button is forced left-to-right, with its text pushed to the
        // right edge.
        if ((mContext as ToolBarBaseActivity).isRTL()) {
            holder.binding.presetRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding.presetRadioButton.gravity = Gravity.RIGHT
        }
        holder.binding.presetLayout.setOnClickListener {
            // Compares the position captured at bind time. Tapping row 2 twice gives one onUpdate,
            // while tapping 2, then 3, then 2 gives three.
            if (selectedPosition != position) {
                selectedPosition = position
                onItemClickListener.onUpdate(profileList[position]!!)
            }
        }

    }

    override fun getItemCount(): Int {

        return profileList.size
    }
}
