/*
 * Shows groups of presets as expandable parent rows, each holding child presets drawn as radio
 * buttons. Every bind clears the parent's child container and inflates one child view per entry in
 * childPresetList. It checks the child whose eqProfileId matches
 * preferenceProvider.activeHeadsetEQProfile, and a tap on a child goes to
 * onItemClickListener.onUpdate. Tapping a parent header flips that group's isExpanded flag and
 * rebinds all rows. setItem swaps in a new list and also rebinds everything.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBinding
import com.peltedex.scorpius.databinding.ExpandableParentChoosePresetItemBinding
import com.peltedex.scorpius.headset.carbonite.headphones.callback.DataUpdateListener
import com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel

class ExpandableHeadsetPresetAdapter(private val context: Context,
                                     var list: List<ExpandableChoosePresetModel>,
                                     private val onItemClickListener:DataUpdateListener) : BaseViewHolderRecyclerViewAdapter<ExpandableHeadsetPresetAdapter.ParentHolder>() {

    /**
     * Created once from context and reused for the parent rows and for the child views built on
     * each bind.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    fun setItem(list: List<ExpandableChoosePresetModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        return ParentHolder(
            DataBindingUtil.inflate<ExpandableParentChoosePresetItemBinding>(mInflater,
                R.layout.expandable_parent_choose_preset_item, parent, false))
    }

    override fun onBindViewHolder(holder: ParentHolder, position: Int) {
        // Data binding variable id of the parent item
        holder.binding.setVariable(BR.item, list[position])

        // A recycled holder still holds the child views of its previous group, so they are removed
        // before the new children are added.
        if (holder.binding.childItemLyt.childCount>0){
            holder.binding.childItemLyt.removeAllViews()
        }
        var eQProfileId: Int
        for (i in 0 until list[position].childPresetList.size){
            val binding=DataBindingUtil.inflate<ExpandableChildChoosePresetItemBinding>(mInflater,R.layout.expandable_child_choose_preset_item,null,false)
            binding.presetRadioButton.text= list[position].childPresetList[i].profileName
            eQProfileId = list[position].childPresetList[i].eqProfileId
            binding.presetRadioButton.isChecked = eQProfileId == preferenceProvider.activeHeadsetEQProfile

            binding.presetLayout.setOnClickListener{
                onItemClickListener.onUpdate(list[position].childPresetList[i])
            }

            // The cast requires context to be a ToolBarBaseActivity. In right-to-left mode the
            // radio button is forced to left-to-right layout with its content aligned right.
            if ((context as ToolBarBaseActivity).isRTL()) {
                binding.presetRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding.presetRadioButton.gravity = Gravity.RIGHT
            }
            holder.binding.childItemLyt.addView(binding.root)
        }

        holder.binding.parentHeader.setOnClickListener {
            // Only the item at position changes. isShown is true only when the child container and
            // all its ancestors are visible, so a shown group gets isExpanded false and a hidden
            // one gets true.
            for (j in list.indices) {
                if (j == position)
                    list[j].isExpanded=!holder.binding.childItemLyt.isShown
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder(val binding: ExpandableParentChoosePresetItemBinding) : BaseViewHolder(binding.root)
}
