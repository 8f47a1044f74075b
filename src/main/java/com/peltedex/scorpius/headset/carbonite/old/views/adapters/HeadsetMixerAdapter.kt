/*
 * Lists headset mixer profiles and ends the list with one extra "new mix" row. Positions before
 * the last use view type 2 and bind a profile, and the last position uses type 0 and binds the add
 * row. A profile row is checked when its mixerId equals the active mixer stored in the host
 * activity's preferences, and a checked row shows the indicator and the darker background. The add
 * row opens HeadsetMixerDetailActivity for a result unless 15 or more profiles already exist.
 * renderMixersList replaces the data and redraws everything, and a companion binding adapter
 * handles the "app:src2" image attribute.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.utils.MixingSourceUtils
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.databinding.MultipleHeadsetMixerListItemBinding
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetMixerActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetMixerDetailActivity

class HeadsetMixerAdapter(private val mContext: Context, var onItemClick: OnItemClickListener) :
    BaseViewHolderRecyclerViewAdapter<BaseViewHolder>(), View.OnClickListener {
    /**
     * Starts empty, so until renderMixersList is called the adapter shows only the add row.
     */
    private var mixerList: ArrayList<HeadsetMixer> = ArrayList()
    private var layoutInflater: LayoutInflater? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Created lazily from the first parent's context and then reused for later profile rows.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return when (viewType) {
            2 -> {
                val binding = DataBindingUtil.inflate<MultipleHeadsetMixerListItemBinding>(
                    layoutInflater!!,
                    R.layout.multiple_headset_mixer_list_item,
                    parent, false
                )
                ListItemViewHolder(binding)
            }
            else -> {
                // The add row is inflated through an inflater taken from mContext, not the cached
                // one.
                val itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_add_new_profile_item, parent, false)
                LastListItemViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The view type chosen in getItemViewType decides which holder cast below applies.
        when (holder.getItemViewType()) {
            2 -> {
                (holder as ListItemViewHolder).let {
                    it.binding.setVariable(BR.item, mixerList[position])
                    it.binding.setVariable(BR.onItemClick, onItemClick)
                    it.binding.setVariable(BR.position, position)
                    // The host context must be a ToolBarBaseActivity, because the active mixer id
                    // is read from its preferenceProvider.
                    it.binding.radioLyt.isChecked =
                        mixerList[position].mixerId ==
                                (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetMixer
                    it.binding.titleTextView.text =
                        if (mixerList[position].sourceA.sourceTypeId == 1) {
                            Utility.getBluetoothDeviceName()
                        } else {
                            mixerList[position].sourceA.sourceTypeName
                        }
                    it.binding.mixampIconImageView.setImageResource(
                        MixingSourceUtils.getMixerSourceImage(
                            mixerList[position].sourceA.sourceTypeId
                        )
                    )

                    // Styling follows the radio state just set, so only the active profile gets
                    // the visible indicator and the colorPrimaryDark background.
                    if (it.binding.radioLyt.isChecked) {
                        it.binding.indicatorView.visibility = View.VISIBLE
                        it.binding.listItem.setBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.colorPrimaryDark)
                        )
                    } else {
                        it.binding.indicatorView.visibility = View.GONE
                        it.binding.listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    }
                    // A null sourceB or a type id of 0 is treated as no second source, and the
                    // plus sign is hidden.
                    if (mixerList[position].sourceB == null || mixerList[position].sourceB.sourceTypeId == 0
                    ) {
                        it.binding.plusTextView.visibility = View.GONE
                    } else {
                        it.binding.plusTextView.visibility = View.VISIBLE
                        it.binding.mixampIconImageView2.setImageResource(
                            MixingSourceUtils.getMixerSourceImage(
                                mixerList[position].sourceB.sourceTypeId
                            )
                        )
                        it.binding.titleTextView2.text =
                            if (mixerList[position].sourceB.sourceTypeId == 1) {
                                Utility.getBluetoothDeviceName()
                            } else {
                                mixerList[position].sourceB.sourceTypeName
                            }
                    }
                    (mContext as ToolBarBaseActivity).setRadioButtonProperties(it.binding.radioLyt)
                    (mContext as ToolBarBaseActivity).setViewProperties(it.binding.indicatorView)
                }
            }
            0 -> {
                val viewPosition = holder as LastListItemViewHolder
                (mContext as? ToolBarBaseActivity)?.let {
                    it.setTextViewProperties(viewPosition.titleNewProfile)
                    it.setImageViewColorFilter(viewPosition.addImageView)
                }

                // The listener is set again on each bind, so the size check uses the list as it is
                // at the time of the tap.
                viewPosition.listItem.setOnClickListener {
                    // Example: with 15 profiles the error sticker is shown; with 14, the detail
                    // screen opens with mixer_id 14.
                    if (mixerList.size >= 15) {
                        Utility.displayStockSticker(
                            mContext,
                            mContext.getString(R.string.mixer_new_profile_error)
                        )
                    } else {
                        val intent = Intent(mContext, HeadsetMixerDetailActivity::class.java)
                        // The extra is the current list size, which is the index one past the last
                        // profile.
                        intent.putExtra("mixer_id", mixerList.size)
                        (mContext as HeadsetMixerActivity).startActivityForResult(
                            intent,
                            102
                        )
                    }

                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the profile count, for the trailing add row.
        return mixerList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 3 profiles give an itemCount of 4, so position 3 gets type 0 and positions 0 to
        // 2 get type 2.
        return if (position == itemCount - 1) {
            0
        } else {
            2
        }
    }

    fun renderMixersList(mixerSourceTypes: ArrayList<HeadsetMixer>) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // on the next bind.
        mixerList = mixerSourceTypes
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    fun getListItem(): List<HeadsetMixer> {
        return mixerList
    }


    interface OnItemClickListener {
        fun onItemClick(view: View?, list: HeadsetMixer?, position: Int)
    }

    internal inner class ListItemViewHolder(val binding: MultipleHeadsetMixerListItemBinding) :
        BaseViewHolder(binding.root)

    internal inner class LastListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val listItem: RelativeLayout = itemView.findViewById<View>(R.id.itemLayout) as RelativeLayout
        val addImageView: ImageView = itemView.findViewById<View>(R.id.addImageView) as ImageView
        val titleNewProfile: TextView =
            itemView.findViewById<View>(R.id.titleNewProfile) as TextView

        init {
            // The title is set once when the holder is created, not on each bind.
            titleNewProfile.text = mContext.getText(R.string.new_mix)
        }
    }

    /**
     * Ids follow positions, not mixerId, so a row's id changes when profiles shift position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onClick(v: View) {

    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:src2")
        fun loadSrc(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }
    }
}
