/*
 * Binds each HomeDetailsModel to an items_home_screen_details row and passes row taps to an
 * OnHomeDetailsItemClickListener by position. The external-profile flag, from the constructor or
 * setExternalProfileUI, hides the arrow and blocks taps. onCreateViewHolder stores the parent
 * context that onBindViewHolder later uses for strings, drawables and the RTL check.
 */
package com.peltedex.scorpius.headset.common.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ItemsHomeScreenDetailsBinding
import com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel
import com.peltedex.scorpius.headset.common.home.callback.OnHomeDetailsItemClickListener

class HomeDetailsAdapter(
    private val homeDetailsList: ArrayList<HomeDetailsModel>?,
    private val listener: OnHomeDetailsItemClickListener,
    private var isExternalProfile: Boolean?,

    ) : BaseViewHolderRecyclerViewAdapter<HomeDetailsAdapter.ViewHolder>() {
    /**
     * Set from the parent on every onCreateViewHolder, so it must hold a ToolBarBaseActivity
     * before any bind.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.items_home_screen_details,
            parent,
            false
        ) as ItemsHomeScreenDetailsBinding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val homeDetailsModel = homeDetailsList?.get(position)
        holder.binding.homeDetailsList = homeDetailsModel
        // Only true hides the arrow; false and null both show it.
        if (isExternalProfile == true)
            holder.binding.arrowIV.visibility = View.GONE
        else {
            holder.binding.arrowIV.visibility = View.VISIBLE
            // In RTL the right arrow replaces the layout's own image; in LTR nothing is set here.
            if ((mContext as ToolBarBaseActivity).isRTL()) {
                holder.binding.arrowIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_right_arrow
                    )
                )
            }
        }


        // The icon shows only on the headphones row: mode 0 with product type yellowstone shows
        // it, mode 1 hides it, and other combinations leave it unchanged.
        if (homeDetailsModel?.moduleName == mContext.resources?.getString(R.string.headphones)) {
            if (preferenceProvider.getHeadsetAudioModeVal() == 0 && preferenceProvider.getProductType() == "yellowstone") {
                holder.binding.ivAudioMode.visibility = View.VISIBLE
            } else if (preferenceProvider.getHeadsetAudioModeVal() == 1) {
                holder.binding.ivAudioMode.visibility = View.GONE
            }
        } else {
            holder.binding.ivAudioMode.visibility = View.GONE
        }
        holder.binding.detailsLayout.setOnClickListener {
            // Checked at tap time, so a later setExternalProfileUI call applies; null blocks taps
            // just like true.
            if (isExternalProfile == false) {
                listener.onHomeDetailsItemClick(position)
            }
        }

    }

    /**
     * Only stores the flag; arrows update when rows are next bound.
     */
    fun setExternalProfileUI(isExternalProfile: Boolean?) {
        this.isExternalProfile = isExternalProfile
    }


    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return homeDetailsList?.size ?: 0
    }

    inner class ViewHolder(val binding: ItemsHomeScreenDetailsBinding) :
        BaseViewHolder(binding.root)
}
