/*
 * Shows one row per band in bandInfoList, with the band's gain in an edit field and its frequency
 * followed by a hertz label, and passes edits back through the listener. Rows can be edited only
 * when isFromCustomPreset is true; otherwise they are disabled and greyed out, and the watcher
 * ignores their text. A gain from -6 to 6 is written into the shared band list and sent to
 * updateGainValue. A value outside that range clears the field and triggers updateErrorMessage.
 * Holders are recycled, so each bind removes the previous watcher before attaching a new one.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutNonAdvanceGainItemBinding
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossMicrophoneAdvanceSettingListener
import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo

class YsAdvanceSettingNonAdvanceAdapter(
    val context: Context,
    var bandInfoList: ArrayList<VossHeadsetAdvanceBandInfo>,
    var vossAdvanceSettingListener: VossMicrophoneAdvanceSettingListener,
    var isFromCustomPreset: Boolean
) :
    BaseViewHolderRecyclerViewAdapter<YsAdvanceSettingNonAdvanceAdapter.VossNonAdvanceSettingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VossNonAdvanceSettingViewHolder {
        val binding: LayoutNonAdvanceGainItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_non_advance_gain_item, parent, false
        )
        return VossNonAdvanceSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VossNonAdvanceSettingViewHolder, position: Int) {
        val item: VossHeadsetAdvanceBandInfo = bandInfoList.get(position)
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return bandInfoList.size
    }

    inner class VossNonAdvanceSettingViewHolder(binding: LayoutNonAdvanceGainItemBinding) :
        BaseViewHolder(binding.root) {
        val binding: LayoutNonAdvanceGainItemBinding
        /**
         * Kept only so the next bind can find and remove this watcher.
         */
        private var gainWatcher: TextWatcher? = null

        init {
            this.binding = binding
        }


        fun bind(item: VossHeadsetAdvanceBandInfo, position: Int) {
            // Without this, a recycled holder would collect one watcher per bind, and older ones
            // would keep writing to the positions they were bound to.
            gainWatcher?.let { binding.edGainValue.removeTextChangedListener(it) }
            binding.edGainValue.setBackground(null)
            binding.gainValue = bandInfoList.get(position).gain
            binding.frequencyValue =
                bandInfoList.get(position).frequency.toString() + " " + context.getString(R.string.Hz)
            // Custom presets get an enabled field in the title colour; any other preset gets a
            // disabled field and label in the mic_time colour.
            if (isFromCustomPreset) {
                binding.edGainValue.setEnabled(true)
                binding.edGainValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.title_text
                    )
                )
                binding.lblRange.setTextColor(ContextCompat.getColor(context, R.color.title_text))
            } else {
                binding.edGainValue.setEnabled(false)
                binding.edGainValue.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.lblRange.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
            }


            val watcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    if (isFromCustomPreset) {
                        val text: String = editable.toString()
                        try {
                            // A leading minus sign needs one extra character
                            val length: Int =
                                if (text.contains("-")) 5 else 4
                            // The filter is reset on every non-empty edit, so the cap follows the
                            // current text: "1.25" limits further typing to 4 characters, "-1.25"
                            // to 5.
                            if (text.length > 0) {
                                binding.edGainValue.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
                            }
                            // A lone "-" or "." is let through unparsed so the user can keep
                            // typing; only a completely empty field reports the error.
                            if (text.isBlank() || text == "-" || text == ".") {
                                if (text.length == 0) {
                                    vossAdvanceSettingListener.updateErrorMessage(context.getResources().getString(R.string.lbl_error_message_non_advance))
                                }
                            } else if (text.toDouble() in -6.0..6.0) {
                                // Uses the position captured at bind time, and stores the raw text
                                // rather than the parsed number.
                                bandInfoList.get(position).gain = text
                                vossAdvanceSettingListener.updateGainValue(text.toDouble(), position)
                            } else {
                                vossAdvanceSettingListener.updateErrorMessage(context.getResources().getString(R.string.lbl_error_message_non_advance))
                                // Clearing the field runs this watcher again with an empty string,
                                // which takes the empty branch above.
                                binding.edGainValue.setText("")
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                }
            }
            binding.edGainValue.addTextChangedListener(watcher)
            gainWatcher = watcher
        }
    }
}
