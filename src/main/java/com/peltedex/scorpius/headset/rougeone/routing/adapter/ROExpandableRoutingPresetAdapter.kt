/*
 * Shows routing-preset groups as header rows, each with its child presets built as radio-button
 * rows inside a container at bind time. Every bind clears that container and rebuilds it from the
 * group's childPresetList, so setItem or notifyDataSetChanged always shows the current data. A
 * child tap reports that preset through onUpdate only while clickable is true, and the tap turns
 * clickable off. A header tap stores the group's new expanded state in its model and rebinds all
 * rows.
 */
package com.peltedex.scorpius.headset.rougeone.routing.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ExpandableChildChoosePresetItemBinding
import com.peltedex.scorpius.databinding.ExpandableRoParentChooseRoutingPresetItemBinding
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel
import timber.log.Timber

class ROExpandableRoutingPresetAdapter constructor(
    private val context: Context,
    var list: List<ROExpandableRoutingChoosePresetModel>,
    private val onItemClickListener: RORoutingDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<ROExpandableRoutingPresetAdapter.ParentHolder>() {
    /**
     * Created once from the constructor's context and reused for every parent and child inflation.
     */
    private val mInflater: LayoutInflater
    /**
     * Gate for child taps: one tap clears it, so the owner must set it back to true before another
     * onUpdate can fire.
     */
    var clickable = false


    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Replaces the whole list and rebinds every row, with no per-item diffing.
     */
    fun setItem(list: List<ROExpandableRoutingChoosePresetModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {

        val binding: ExpandableRoParentChooseRoutingPresetItemBinding =
            DataBindingUtil.inflate(
                mInflater,
                R.layout.expandable_ro_parent_choose_routing_preset_item, parent, false
            )
        return ParentHolder(binding)
    }

    override fun onBindViewHolder(holder: ParentHolder, position: Int) {
        Timber.d("Routing Data On Bind called ")
        holder.binding.setVariable(BR.item, list[position])
        // Holders are recycled, so children from an earlier bind must be removed first or rows
        // would pile up.
        if (holder.binding.childItemLyt.childCount > 0) {
            holder.binding.childItemLyt.removeAllViews()
        }

        for (i in 0 until list[position].childPresetList.size) {
            // Inflated with no parent; addView below attaches it to the group's container.
            val binding: ExpandableChildChoosePresetItemBinding =
                DataBindingUtil.inflate(
                    mInflater,
                    R.layout.expandable_child_choose_preset_item,
                    null,
                    false
                )
            binding.presetRadioButton.text = list[position].childPresetList[i].name
            binding.presetRadioButton.isChecked =
                list[position].childPresetList[i].isActive == true
            binding.presetLayout.setOnClickListener {
                if (clickable) {
                    clickable = false
                    onItemClickListener.onUpdate(
                        list[position].childPresetList[i]
                    )
                }

            }
            // The context must be a ToolBarBaseActivity or the cast throws; 0 is the LTR layout
            // direction, so in RTL the radio button keeps left-to-right order with its text pushed
            // right.
            if ((context as ToolBarBaseActivity).isRTL()){
                binding.presetRadioButton.layoutDirection = 0
                binding.presetRadioButton.gravity = Gravity.RIGHT
            }
            holder.binding.childItemLyt.addView(binding.root)
        }
        // Tapping the header flips the expanded state of this group only
        holder.binding.parentHeader.setOnClickListener {
            for (i in list.indices) {
                if (i == position) {
                    // isShown is read before the rebind, so a visible group stores false and a
                    // hidden one stores true.
                    list[i].isExpanded = !holder.binding.childItemLyt.isShown
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder constructor(val binding: ExpandableRoParentChooseRoutingPresetItemBinding) :
        BaseViewHolder(binding.root)
}
