/*
 * Shows mixer groups as expandable rows. Each row is a parent item whose child container is
 * cleared and refilled on every bind with one inflated child row per child source. Tapping a
 * parent row, or calling collapseParent, flips that group's isExpanded from the container's
 * current visibility and clears the flag on every other group. When the context is a
 * HeadsetMixerDetailActivity, the whole list is then handed to it through setItem. Child rows get
 * the click listener, position and parent container through data binding.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.utils.MixingSourceUtils
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerChildItemBinding
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerParentItemBinding
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetMixerDetailActivity
import com.peltedex.scorpius.model.HeadsetMixerGroupModel

class ExpandableHeadsetMixerAdapter(
    private val context: Context,
    var list: List<HeadsetMixerGroupModel>,
    private val onItemClickListener: OnItemClickListener
) :
    BaseViewHolderRecyclerViewAdapter<BaseViewHolder>() {
    /**
     * Created once from the constructor context and shared by the parent inflation and by every
     * child row inflated in bind.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every position uses the parent layout; viewType is never checked, so the adapter has a
        // single row type.
        val binding: LayoutHeadsetMixerParentItemBinding = DataBindingUtil.inflate(
            mInflater, R.layout.layout_headset_mixer_parent_item, parent, false
        )
        return ParentHolder(binding)
    }

    // replace the contents of the views
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ParentHolder).bind(list[position])

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Swaps the backing list reference only; no notify call is made here.
     */
    fun setItem(list: List<HeadsetMixerGroupModel>) {
        this.list = list
    }

    // Expands the group at index (toggling it) and collapses all others
    fun collapseParent(index: Int, parentChildLyt: LinearLayout) {
        for (i in list.indices) {
            if (i == index) {
                // The new state is the inverse of what is on screen, not of the stored flag: a
                // visible child container collapses the group, and a hidden one expands it.
                list[i].isExpanded = !parentChildLyt.isShown
            } else {
                list[i].isExpanded = false
            }
        }

        // For any other host context, only the model flags change here.
        if (context is HeadsetMixerDetailActivity) {
            context.setItem(list)
        }
    }

    /**
     * Child rows receive this through BR.itemClickListener together with the group position and
     * the group's child container.
     */
    interface OnItemClickListener {
        fun onItemItemClick(
            view: View,
            model: HeadsetMixerSource,
            position: Int,
            parentChildLyt: LinearLayout
        )
    }

    inner class ParentHolder(var binding: LayoutHeadsetMixerParentItemBinding) :
        BaseViewHolder(binding.root) {
        private val parentTextView: TextView =
            binding.root.findViewById(R.id.titleTextView) as TextView
        private val description: TextView = binding.root.findViewById(R.id.description) as TextView
        private val mArrowExpandImageView: ImageView =
            binding.root.findViewById(R.id.arrow_expand_imageview) as ImageView
        private val iconImageView: ImageView = binding.root.findViewById(R.id.iconImageView) as ImageView
        val childItemLyt: LinearLayout = binding.root.findViewById(R.id.childItemLyt) as LinearLayout

        init {
            // Same toggle as collapseParent, but the index comes from adapterPosition at the time
            // of the click.
            binding.root.setOnClickListener {
                for (i in list.indices) {
                    if (i == adapterPosition) {
                        list[i].isExpanded = !childItemLyt.isShown
                    } else {
                        list[i].isExpanded = false
                    }
                }

                if (context is HeadsetMixerDetailActivity) {
                    context.setItem(list)
                }
            }
        }

        fun bind(model: HeadsetMixerGroupModel) {
            binding.setVariable(BR.item, model)

            // A missing source type shows "None" with the image chosen for type id 0.
            if (model!!.sourceTypeModel == null) {
                parentTextView.text = "None"
                iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImage(0))
            } else {
                // Type id 1 shows the Bluetooth device name in place of the stored type name.
                parentTextView.text = if (model.sourceTypeModel.sourceTypeId == 1) {
                    Utility.getBluetoothDeviceName()
                } else {
                    model.sourceTypeModel.sourceTypeName
                }
                iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImage(model.sourceTypeModel.sourceTypeId!!))
            }

            // Example: mix 30 gives "Source A - 30%" at position 0 and "Source B - 70%" at any
            // other position.
            if (adapterPosition == 0) {
                description.text = "Source A - " + model.headsetMixer.mix.toString() + "%"
            } else {
                description.text =
                    "Source B - " + (100 - model.headsetMixer.mix).toString() + "%"
            }



            (context as ToolBarBaseActivity).setTextViewProperties(description)


            // Rows are recycled, so child views from an earlier bind are removed first; otherwise
            // each bind would append a fresh set of children.
            if (childItemLyt.childCount > 0) {
                childItemLyt.removeAllViews()
            }

            for (i in 0 until list[adapterPosition].getChildList().size) {
                val binding: LayoutHeadsetMixerChildItemBinding = DataBindingUtil.inflate(
                    mInflater, R.layout.layout_headset_mixer_child_item, null, false
                )
                binding.setVariable(
                    BR.item, list[adapterPosition].getChildList()[i]
                )
                binding.setVariable(BR.position, adapterPosition)
                binding.setVariable(BR.itemClickListener, onItemClickListener)
                binding.setVariable(BR.parentChildLyt, childItemLyt)
                binding.titleTextView.text =
                    if (list[adapterPosition].getChildList()[i].sourceName == "Bluetooth") {
                        Utility.getBluetoothDeviceName()
                    } else {
                        list[adapterPosition].getChildList()[i].sourceName
                    }
                binding.iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImageBySourceName(list[adapterPosition].getChildList()[i].sourceName))

                childItemLyt.addView(binding.root)
            }

        }
    }
}
