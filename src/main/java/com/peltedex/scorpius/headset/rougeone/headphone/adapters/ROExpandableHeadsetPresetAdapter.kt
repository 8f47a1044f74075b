/*
 * Binds each parent preset group to an expandable row and fills that row's child container with
 * one preset row per child preset. The child rows are inflated fresh on every bind. Each child row
 * shows the preset name and checks its radio button when the preset's eqIndex equals
 * preferenceProvider.getActiveHeadsetEQProfile(). Taps on a child row go to RODataUpdateListener.
 * The public clickable flag is shared by every child row: a radio tap reaches onUpdate only while
 * the flag is true, and that tap sets it back to false, so the owner must set it true again before
 * the next selection goes through.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.ExpandableRoParentChoosePresetItemBinding
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener
import com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel

class ROExpandableHeadsetPresetAdapter(
    private val context: Context, var list: List<ROExpandableChoosePresetModel>,
    private val onItemClickListener: RODataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<ROExpandableHeadsetPresetAdapter.ParentHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * One-shot gate for radio taps across the whole adapter. It starts false, so no onUpdate call
     * happens until the owner sets it to true.
     */
    var clickable = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        val itemView = DataBindingUtil.inflate<ExpandableRoParentChoosePresetItemBinding>(
            mInflater, R.layout.expandable_ro_parent_choose_preset_item, parent, false
        )
        return ParentHolder(itemView)
    }

    override fun onBindViewHolder(holder: ParentHolder, pos: Int) {
        // BR.item is the generated data-binding variable id for the parent item
        holder.binding.setVariable(BR.item, list[pos])
        // Holders are recycled, so child rows left from an earlier bind are removed first; without
        // this step, rows from previous groups would pile up under the new ones.
        if (holder.binding.childItemLyt.childCount > 0) {
            holder.binding.childItemLyt.removeAllViews()
        }
        // Each child is cast to RogueOneHeadsetPreset, so an element of any other type makes the
        // cast throw during binding.
        for (i in 0 until list[pos].childPresetList.size) {
            val layoutInflater =
                DataBindingUtil.inflate<LayoutChooseCustomPresetListItemBinding>(
                    mInflater,
                    R.layout.layout_choose_custom_preset_list_item,
                    null,
                    false
                )
            // Non-default presets get the dark gray background. Default presets keep the layout's
            // own background and only get 5 px of padding on every side.
            if (!(list[pos].childPresetList[i] as RogueOneHeadsetPreset).isDefault) {
                layoutInflater.presetNameLayout.background =
                    context.getDrawable(R.drawable.unselected_list_background_dark_gray)
            } else {
                layoutInflater.presetNameLayout.setPadding(5, 5, 5, 5)
            }
            layoutInflater.txtPresetName.text =
                (list[pos].childPresetList[i] as RogueOneHeadsetPreset).name
            layoutInflater.presetRadioButton.isChecked =
                (list[pos].childPresetList[i] as RogueOneHeadsetPreset).eqIndex == preferenceProvider.getActiveHeadsetEQProfile()

            // The lambda captures this bind's pos and i, so a tap hands exactly that child preset
            // to onUpdate.
            layoutInflater.presetRadioButton.setOnClickListener {
                if (clickable) {
                    clickable = false
                    onItemClickListener.onUpdate((list[pos].childPresetList[i] as RogueOneHeadsetPreset))
                }
            }
            // Tapping the name area opens only non-default presets; taps on default presets do
            // nothing.
            layoutInflater.presetNameLayout.setOnClickListener {
                if (!(list[pos].childPresetList[i] as RogueOneHeadsetPreset).isDefault) {
                    onItemClickListener.onNavigate((list[pos].childPresetList[i] as RogueOneHeadsetPreset))
                }
            }
            holder.binding.childItemLyt.addView(layoutInflater.root)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class ParentHolder(view: ExpandableRoParentChoosePresetItemBinding) :
        BaseViewHolder(view.root) {
        val binding: ExpandableRoParentChoosePresetItemBinding

        init {
            binding = view
        }
    }
}
