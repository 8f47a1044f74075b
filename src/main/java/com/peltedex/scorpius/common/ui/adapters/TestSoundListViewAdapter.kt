/*
 * Supplies rows for a list of test sound titles, inflating a fresh data-bound row on every getView
 * call. When the hosting activity's product type is "carbonite", the row at selectedPosition gets
 * the selected background and every other row gets the unselected one. setSelectedPosition only
 * stores the index, so the list must be redrawn to show the change.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.databinding.LayoutTestSoundListItemBinding

class TestSoundListViewAdapter(private val localContext: Context, private val childTitle:
Array<String>
                               , private var selectedPosition: Int = 0) : ArrayAdapter<String>(localContext, R.layout.layout_test_sound_list_item, childTitle) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutBinding: LayoutTestSoundListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_test_sound_list_item,
            parent,
            false
        )
        layoutBinding.testSoundItemTextView.text = childTitle[position]

        // localContext must be a ToolBarBaseActivity or this cast throws; for any other product
        // type the row keeps its layout's default background.
        if((localContext as ToolBarBaseActivity).preferenceProvider.productType == "carbonite") {
            if (selectedPosition == position){
                layoutBinding.testSoundItemTextView.background = localContext.getDrawable(R.drawable.selected_list_background)
            }
            else{
                layoutBinding.testSoundItemTextView.background = localContext.getDrawable(R.drawable.unselected_list_background)
            }
        }

        return layoutBinding.root
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
