/*
 * Renders groups of presets as parent rows, and builds each group's child preset rows by hand
 * inside childItemLyt. Each child row has a radio button that is checked when its eqIndex matches
 * the active Voss headset EQ profile. Tapping the radio sends the preset to onUpdate only while
 * clickable is true. Tapping the name area sends it to onNavigate. clickable is reset to false
 * after one accepted tap, so the caller must set it back to true before another selection goes
 * through.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.ExpandableVossHeadphoneParentChoosePresetItemBinding
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBinding
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossDataUpdateListener
import com.peltedex.scorpius.headset.voss.headphone.model.VossExpandableChoosePresetModel

class VossExpandableHeadsetPresetAdapter(
    private val context: Context,
    var list: MutableList<VossExpandableChoosePresetModel>,
    private val onItemClickListener: VossDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<VossExpandableHeadsetPresetAdapter.ParentHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Gate for radio-button selection: it starts false, so radio taps do nothing until the owner
     * enables it, and each accepted tap turns it off again.
     */
    var clickable:Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val binding: ExpandableVossHeadphoneParentChoosePresetItemBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.expandable_voss_headphone_parent_choose_preset_item, parent, false
        )
        return ParentHolder(binding)
    }

    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: ParentHolder, position: Int) {

        // Data binding variable id for the parent model
        holder.binding.setVariable(BR.item, list[position])

        // A recycled holder still holds the child views of the group it showed before, so they are
        // removed before rebuilding; otherwise children from several groups would pile up in one
        // parent.
        if (holder.binding.childItemLyt.childCount > 0)
            holder.binding.childItemLyt.removeAllViews()

        val customPresetListSize = list[position].childPresetList.size
        for (i in 0 until customPresetListSize) {
            // The row is inflated with a null parent, which the InflateParams suppression covers,
            // and is attached to childItemLyt by addView at the end of the loop.
            val binding: LayoutChooseCustomPresetListItemBinding =
                DataBindingUtil.inflate(mInflater, R.layout.layout_choose_custom_preset_list_item, null, false)

            binding.presetNameLayout.background=context.getDrawable(R.drawable.unselected_list_background_dark_gray)
            binding.txtPresetName.text=list[position].childPresetList[i].name

            // The checked state is set only when the parent is bound, so other radios stay checked
            // until notifyItemChanged or a similar call rebinds the group.
            binding.presetRadioButton.isChecked = ((list[position].childPresetList[i]).eqIndex ==preferenceProvider.getActiveVossHeadsetEQProfile())


            // These lambdas capture position and i from this bind and read list when the tap
            // happens, so they rely on list still matching that binding.
            binding.presetRadioButton.setOnClickListener{
                if (clickable) {
                    clickable = false
                onItemClickListener.onUpdate(list[position].childPresetList[i] )
                    }
            }

            binding.presetNameLayout.setOnClickListener{
                onItemClickListener.onNavigate(list[position].childPresetList[i] )
            }

            holder.binding.childItemLyt.addView(binding.root)
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder(val binding: ExpandableVossHeadphoneParentChoosePresetItemBinding) :
        BaseViewHolder(binding.root)



}
