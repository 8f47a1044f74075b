/*
 * Supplies list rows for a string array, inflating a band list item through data binding for each
 * position and showing that position's title. The selected position is kept in a field that
 * setSelectedPosition overwrites and logs, while getView builds each row from the title alone.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.databinding.LayoutBandListItemBinding

import timber.log.Timber

class ROAdvanceSettingAdapter(private val localContext: Context, private val childTitle: Array<String>, private var selectedPosition: Int = 0) : ArrayAdapter<String>(localContext,
  R.layout.layout_band_list_item, childTitle) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding = DataBindingUtil.inflate<LayoutBandListItemBinding>(
      LayoutInflater.from(context),
      R.layout.layout_band_list_item,
      parent,
      false,
    )

    binding.bandItemTextView.text = childTitle[position]
    return binding.root
  }

  fun setSelectedPosition(position: Int) {
    selectedPosition = position
    Timber.d("Selected position $position")
  }
}
