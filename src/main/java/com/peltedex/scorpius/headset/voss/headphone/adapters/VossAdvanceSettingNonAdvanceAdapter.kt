/*
 * Shows one row per band in bandInfoList, with the band's frequency as a label and its gain in an
 * editable text field. A row can only be edited when isFromCustomPreset is true. Otherwise the
 * field is disabled, and both the field and the range label use the mic_time color instead of
 * title_text. Each bind attaches a new TextWatcher that parses the typed gain. An accepted value
 * is written back into bandInfoList and passed to the listener's updateGainValue; a rejected or
 * empty value goes to updateErrorMessage. The listener therefore gets each accepted edit as it is
 * typed, keyed by row position.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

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

/**
 * The row watchers write into bandInfoList, so its gain strings always hold the last accepted edit
 * for each row.
 */
class VossAdvanceSettingNonAdvanceAdapter(
    val context: Context,
    var bandInfoList: ArrayList<VossHeadsetAdvanceBandInfo>,
    var vossAdvanceSettingListener: VossMicrophoneAdvanceSettingListener,
    var isFromCustomPreset: Boolean
) : BaseViewHolderRecyclerViewAdapter<VossAdvanceSettingNonAdvanceAdapter.VossNonAdvanceSettingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VossNonAdvanceSettingViewHolder {
        val binding = DataBindingUtil.inflate<LayoutNonAdvanceGainItemBinding>(
            LayoutInflater.from(context),
            R.layout.layout_non_advance_gain_item,
            parent,
            false
        )
        return VossNonAdvanceSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VossNonAdvanceSettingViewHolder, position: Int) {
        holder.bind(bandInfoList.get(position), position)
    }

    override fun getItemCount(): Int {
        return bandInfoList.size
    }

    inner class VossNonAdvanceSettingViewHolder(val binding: LayoutNonAdvanceGainItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * The watcher now attached to this holder's gain field, kept so the next bind can remove
         * it before adding a new one.
         */
        private var gainWatcher: TextWatcher? = null

        fun bind(item: VossHeadsetAdvanceBandInfo, position: Int) {
            // Recycled holders are rebound to other positions. Removing the old watcher stops it
            // from writing into the previous row's band and stops watchers from piling up on one
            // field.
            gainWatcher?.let { binding.edGainValue.removeTextChangedListener(it) }
            gainWatcher = null
            binding.edGainValue.background = null;
            binding.gainValue = bandInfoList[position].gain
            // Builds the label from the frequency, a space and the Hz string resource.
            binding.frequencyValue =
                bandInfoList[position].frequency.toString() + " " + context.getString(R.string.Hz)

            // Custom presets enable the field and use title_text for the value and the range
            // label. All other presets disable the field and use mic_time.
            if (isFromCustomPreset) {
                binding.edGainValue.isEnabled = true
                binding.edGainValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.title_text)
                    )
                );
                binding.lblRange.setTextColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.title_text)
                    )
                );
            } else {
                binding.edGainValue.isEnabled = false
                binding.edGainValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.mic_time)
                    )
                );
                binding.lblRange.setTextColor(
                    ContextCompat.getColor(
                        context,
                        (R.color.mic_time)
                    )
                );
            }

            val nameWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // This is checked when the text changes, not at bind time, so it follows the
                    // current value of the adapter's isFromCustomPreset.
                    if (isFromCustomPreset) {
                        try {
                            val text = s.toString()
                            // Max length -X.X = 5 And without sign X.X = 4
                            val maxLength = if (text.contains("-")) 5 else 4
                            // The length cap is set again on every non-empty change, so typing a
                            // minus sign widens it. For example, "1.5" gets a limit of 4 and
                            // "-1.5" gets a limit of 5.
                            if (text.isNotEmpty()) {
                                binding.edGainValue.filters = arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(maxLength)
                                )
                            }
                            if (text.isNotBlank() && text != "-" && text != ".") {
                                val value = text.toDouble()
                                // Only gains from -6.0 to 6.0 inclusive are accepted. For example,
                                // "2.5" is stored as a string in bandInfoList and sent to the
                                // listener as 2.5 with this row's position.
                                if (value in -6.0..6.0) {
                                    bandInfoList[position].gain = text
                                    vossAdvanceSettingListener.updateGainValue(
                                        text.toDouble(),
                                        position
                                    )
                                } else {
                                    vossAdvanceSettingListener.updateErrorMessage(
                                        context.resources.getString(
                                            R.string.lbl_error_message_non_advance
                                        )
                                    )
                                    // Clearing the field fires this watcher again with empty text.
                                    // That call reaches the empty branch below and posts the same
                                    // error message a second time.
                                    binding.edGainValue.setText("")
                                }
                            } else {
                                // Whitespace-only text, "-" and "." pass through here without a
                                // message. Only a fully empty field reports the error.
                                if (text.isEmpty()) {
                                    vossAdvanceSettingListener.updateErrorMessage(
                                        context.resources.getString(
                                            R.string.lbl_error_message_non_advance
                                        )
                                    )
                                }
                            }
                        } catch (ex: Exception) {
                            // Parse failures such as "1-" end up here and are ignored, so the
                            // stored gain stays unchanged.
                            ex.toString()
                        }
                    }
                }
            }
            binding.edGainValue.addTextChangedListener(nameWatcher)
            gainWatcher = nameWatcher
        }
    }
}
