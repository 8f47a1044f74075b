/*
 * Shows one editable gain row per band, each labelled with its frequency in hertz, and passes
 * checked edits back through the listener. onBindViewHolder hands a band and its position to the
 * holder, whose bind swaps in a fresh text watcher. That watcher either writes accepted text into
 * bandInfoList and reports the parsed value, or reports an error message. The adapter and its
 * creator share the same bandInfoList, so accepted edits change those band objects directly.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutNonAdvanceGainItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.ROAdvanceSettingListener
import com.peltedex.scorpius.headset.rougeone.headphone.model.RogueOneHeadsetAdvanceBandInfo

class ROAdvanceSettingNonAdvanceAdapter(
  val context: Context,
  var bandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo>,
  var roAdvanceSettingListener: ROAdvanceSettingListener,
) : BaseViewHolderRecyclerViewAdapter<ROAdvanceSettingNonAdvanceAdapter.RoNonAdvanceSettingViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoNonAdvanceSettingViewHolder {
    val binding = DataBindingUtil.inflate<LayoutNonAdvanceGainItemBinding>(
      LayoutInflater.from(context),
      R.layout.layout_non_advance_gain_item,
      parent,
      false,
    )
    return RoNonAdvanceSettingViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RoNonAdvanceSettingViewHolder, position: Int) {
    val item = bandInfoList[position]
    holder.bind(item, position)
  }

  override fun getItemCount(): Int = bandInfoList.size

  inner class RoNonAdvanceSettingViewHolder(val binding: LayoutNonAdvanceGainItemBinding) : BaseViewHolder(binding.root) {
    private var textWatcher: TextWatcher? = null

    fun bind(item: RogueOneHeadsetAdvanceBandInfo, position: Int) {
      // A recycled holder still carries the watcher from its previous bind, which captured the old
      // position; removing it first keeps edits from being written to the wrong band.
      textWatcher?.let { binding.edGainValue.removeTextChangedListener(it) }
      binding.edGainValue.background = null
      binding.gainValue = bandInfoList[position].gain
      binding.frequencyValue = "${bandInfoList[position].frequency} " + context.getString(R.string.Hz)
      val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
          val data = editable.toString()
          try {
            // A minus sign needs one more character, so "-5.50" fits in 5 while "5.50" fits in 4.
            val maxLength: Int = if (data.contains("-")) 5 else 4
            if (data.isNotEmpty()) {
              // The filter only changes while text is present, so an empty field keeps whatever
              // limit the last edit set.
              binding.edGainValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            // Blank text, a lone minus or a lone point are partial input that cannot parse, so
            // nothing is stored; only a truly empty field reports the error.
            if (data.isBlank() || data == "-" || data == ".") {
              if (editable.isNullOrEmpty()) {
                roAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
              }
            } else if (data.toDouble() in -6.0..6.0) {
              // The raw text is stored, so the band keeps the typed form such as "2.50" while the
              // listener gets the parsed 2.5.
              bandInfoList[position].gain = data
              roAdvanceSettingListener.updateGainValue(data.toDouble(), position)
            } else {
              roAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
              // Clearing the field runs afterTextChanged again with empty text, which sends the
              // error message a second time.
              binding.edGainValue.setText("")
            }
          } catch (e: Exception) {
            // Text that still fails to parse, such as "1-" or "..", throws NumberFormatException
            // and the edit is dropped without being stored or reported.
            e.toString()
          }
        }
      }
      binding.edGainValue.addTextChangedListener(watcher)
      textWatcher = watcher
    }
  }
}
