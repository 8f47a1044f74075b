/*
 * Adapter for a string list that draws each row from the test sound item layout, giving the row at
 * selectedPosition the selected background and every other row the unselected one. The layout
 * passed to the ArrayAdapter constructor is only used by the inherited drop-down view, since
 * getView inflates its own.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.databinding.LayoutTestSoundListItemBinding

class ROBandListViewAdapter(private val localContext: Context, private val childTitle: ArrayList<String>, private var selectedPosition: Int = 0) :
  ArrayAdapter<String>(localContext, R.layout.layout_drop_down_list_item, childTitle) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = DataBindingUtil.inflate<LayoutTestSoundListItemBinding>(
      LayoutInflater.from(context),
      R.layout.layout_test_sound_list_item,
      parent,
      false,
    )

    binding.testSoundItemTextView.text = childTitle[position]
    if (selectedPosition == position) {
      binding.testSoundItemTextView.background = localContext.getDrawable(R.drawable.selected_list_background)
    } else {
      binding.testSoundItemTextView.background = localContext.getDrawable(R.drawable.unselected_list_background)
    }

    return binding.root
  }

  /**
   * Only records the index; rows show the new highlight once getView runs again, for example after
   * notifyDataSetChanged.
   */
  fun setSelectedPosition(position: Int) {
    selectedPosition = position
  }
}
