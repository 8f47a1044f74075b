/*
 * Shows preset titles as list rows and highlights the row at selectedPosition with the selected
 * background while every other row gets the unselected one. Each getView call inflates a fresh row
 * and picks its background from selectedPosition. setSelectedPosition changes that index and tells
 * the list to redraw, so the highlight moves to the new row.
 */
package com.peltedex.scorpius.headset.common.tour.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.databinding.LayoutTestSoundListItemBinding
import com.peltedex.scorpius.headset.common.tour.callbacks.PresetSelectionTourListener

class ROPresetListViewAdapter(
    private val localContext: Context,
    private val childTitle: ArrayList<String>,
    private var selectedPosition: Int = 0,
    private var presetSelectionTourListener: PresetSelectionTourListener
) : ArrayAdapter<String>(localContext, R.layout.layout_test_sound_list_item, childTitle) {

    /**
     * A new binding is inflated on every call; convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val binding: LayoutTestSoundListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_test_sound_list_item,
                parent,
                false
            )
        // Throws if position is outside childTitle.
        binding.testSoundItemTextView.text = childTitle[position]
        // With selectedPosition 2, only the third row gets the selected background.
        if (selectedPosition == position) {
            binding.testSoundItemTextView.background =
                localContext.getDrawable(R.drawable.selected_list_background)
        } else {
            binding.testSoundItemTextView.background =
                localContext.getDrawable(R.drawable.unselected_list_background)
        }

        return binding.root
    }

     /**
     * Updated selected child item
     * @param position: current selected position in list
     * */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Makes the list call getView again for visible rows so their backgrounds match the new
        // position.
        notifyDataSetChanged()
    }
}
