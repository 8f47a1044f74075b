/*
 * Shows grouped presets. Each parent row binds a YsExpandableChoosePresetModel, then fills its
 * childItemLyt container with one inflated row per entry in childPresetList. A child's radio
 * button is checked when its eqIndex equals preferenceProvider.activeVossHeadsetEQProfile. A radio
 * tap reports onUpdate only while clickable is true and clears the flag at once, so the caller
 * must set clickable back to true before another selection is accepted. A tap on the name reports
 * onNavigate without that gate.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.ExpandableYsHeadphoneParentChoosePresetItemBinding
import com.peltedex.scorpius.databinding.LayoutChooseCustomPresetListItemBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsDataUpdateListener
import com.peltedex.scorpius.headset.yellowstone.headphone.model.YsExpandableChoosePresetModel

class YsExpandableHeadsetPresetAdapter(
    private val context: Context,
    var list: List<YsExpandableChoosePresetModel>,
    private val onItemClickListener: YsDataUpdateListener
) : BaseViewHolderRecyclerViewAdapter<YsExpandableHeadsetPresetAdapter.ParentHolder>() {
    /**
     * Built once in init from the constructor context and reused for the parent rows and every
     * child row.
     */
    private val mInflater: LayoutInflater
    /**
     * Gate for radio taps; it starts false, so no selection passes until the caller sets it to
     * true.
     */
    var clickable = false

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentHolder {
        return ParentHolder(
            DataBindingUtil.inflate(
                mInflater,
                R.layout.expandable_ys_headphone_parent_choose_preset_item,
                parent,
                false
            ) as ExpandableYsHeadphoneParentChoosePresetItemBinding
        )
    }

    override fun onBindViewHolder(holder: ParentHolder, @SuppressLint("RecyclerView") position: Int) {
        // BR.item is the binding variable id of the parent preset model
        holder.binding.setVariable(BR.item, list[position])
        var childView: View?
        if (holder.binding.childItemLyt.childCount > 0) holder.binding.childItemLyt.removeAllViews()
        run {
            var i = 0
            val n = list[position].childPresetList.size
            while (i < n) {
                // A fresh val for each pass gives every listener its own index; a lambda capturing
                // the var i would see its later value, n.
                val childIndex = i
                // With no parent, the child's root layout attributes are not applied; addView
                // below gives it default parameters for childItemLyt.
                val binding: LayoutChooseCustomPresetListItemBinding = DataBindingUtil.inflate(
                    mInflater,
                    R.layout.layout_choose_custom_preset_list_item, null, false
                )
                binding.presetNameLayout.background =
                    context.getDrawable(R.drawable.unselected_list_background_dark_gray)
                binding.txtPresetName.text = list[position].childPresetList[i].name
                binding.presetRadioButton.setChecked(
                    list[position].childPresetList[i].eqIndex == preferenceProvider.activeVossHeadsetEQProfile
                )
                childView = binding.root

                // add on click listener to child view of expandable list view
                binding.presetRadioButton.setOnClickListener {
                    // Clearing the flag before the callback means a second tap is ignored until
                    // the caller re-enables clicks.
                    if (clickable) {
                        clickable = false
                        // list[position] uses the position captured at bind time, so it depends on
                        // the list being unchanged since the last bind.
                        onItemClickListener.onUpdate(list[position].childPresetList[childIndex])
                    }
                }
                binding.presetNameLayout.setOnClickListener {
                    onItemClickListener.onNavigate(
                        list[position].childPresetList[childIndex]
                    )
                }
                holder.binding.childItemLyt.addView(childView)
                i++
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ParentHolder(val binding: ExpandableYsHeadphoneParentChoosePresetItemBinding) :
        BaseViewHolder(binding.root) {}
}
