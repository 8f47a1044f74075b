/*
 * Shows a list of expandable preset groups. Each group model becomes one row bound through data
 * binding, and on every bind that row's childItemLyt is cleared and refilled with one inflated
 * child view per entry in its childPresetList. A child's radio button is checked when its eqIndex
 * equals preferenceProvider.activeVossMicrophoneProfile. Tapping the radio button forwards the
 * child to onUpdate, but only while clickable is true. Tapping the child's name row forwards it to
 * onNavigate.
 */
package com.peltedex.scorpius.headset.voss.microphone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ExpandableVossParentChoosePresetItemBinding
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBinding
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneDataUpdateListener
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel

class VossExpandableMicrophonePresetAdapter(
    private val context: Context,
    var list: List<VossMicrophoneExpandableChoosePresetModel>,
    private val onItemClickListener: VossMicrophoneDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<VossExpandableMicrophonePresetAdapter.ParentHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Gate for radio-button updates. A tap that passes resets it to false, so at most one onUpdate
     * is sent until it is set true again. This adapter never sets it to true itself.
     */
    var clickable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val binding = DataBindingUtil.inflate<ExpandableVossParentChoosePresetItemBinding>(
            mInflater,
            R.layout.expandable_voss_parent_choose_preset_item,
            parent,
            false
        )
        return ParentHolder(binding)
    }

    override fun onBindViewHolder(holder: ParentHolder, position: Int) {
        val binding = holder.binding
        // data-binding variable id of the header model
        binding.setVariable(BR.item, list[position])
        // remove all previous views in linear layout

        if (binding.childItemLyt.childCount > 0) {
            // Row holders are recycled, so without this clearing the children of a previously
            // bound group would stay and the new ones would pile up after them.
            binding.childItemLyt.removeAllViews()
        }

        for (i in 0 until list[position].childPresetList.size) {

            // This view is inflated with no parent, so the child root's XML layout attributes are
            // not applied. The LinearLayout supplies default layout params when addView runs.
            val binding1 = DataBindingUtil.inflate<LayoutChooseCustomPresetListItemBinding>(mInflater,
                R.layout.layout_choose_custom_preset_list_item,
                null, false
            )

            binding1.presetNameLayout.background = context.getDrawable(R.drawable.unselected_list_background_dark_gray)

            binding1.txtPresetName.text = list[position].childPresetList[i].name
            binding1.presetRadioButton.isChecked =
                (list[position].childPresetList[i].eqIndex == preferenceProvider.activeVossMicrophoneProfile)

            binding1.presetRadioButton.setOnClickListener {
                if (clickable) {
                    clickable = false
                    onItemClickListener.onUpdate(list[position].childPresetList[i])
                }
            }
            binding1.presetNameLayout.setOnClickListener {
                onItemClickListener.onNavigate(list[position].childPresetList[i])
            }
            binding.childItemLyt.addView(binding1.root)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder(val binding: ExpandableVossParentChoosePresetItemBinding) :
        BaseViewHolder(binding.root)
}
