/*
 * Shows one editable equalizer band per entry of bandInfoList, each row holding frequency, gain
 * and Q-factor fields that are editable and brightly coloured only when isFromCustomPreset is
 * true. While the user types, per-field text watchers check the value and write in-range values
 * straight into the matching band object in bandInfoList. Out-of-range input clears the field and
 * reports an error string through vossAdvanceSettingListener. Pressing the keyboard's Done action
 * on a field passes the whole list, with any edits already applied, to updateAdvanceBandInfoCheck.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutAdvanceGainItemBinding
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossMicrophoneAdvanceSettingListener
import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo

class YsAdvanceSettingAdvanceAdapter(
    val context: Context,
    var bandInfoList: ArrayList<VossHeadsetAdvanceBandInfo>,
    var vossAdvanceSettingListener: VossMicrophoneAdvanceSettingListener,
    var isFromCustomPreset: Boolean
) : BaseViewHolderRecyclerViewAdapter<YsAdvanceSettingAdvanceAdapter.VossNonAdvanceSettingViewHolder>() {

    /**
     * Inflates the row layout through data binding and casts it to the generated row binding type,
     * which the view holder needs for its typed field access.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VossNonAdvanceSettingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_advance_gain_item, parent, false
        ) as LayoutAdvanceGainItemBinding
        return VossNonAdvanceSettingViewHolder(binding)
    }

    /**
     * Giving every position its own view type means RecyclerView only rebinds a holder at the same
     * position it was created for, so a row's watchers always write back to their own band.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Focus is cleared after binding so that none of the three fields of a freshly bound row
     * starts out focused.
     */
    override fun onBindViewHolder(holder: VossNonAdvanceSettingViewHolder, position: Int) {
        val item = bandInfoList[position]
        holder.bind(item, position)
        holder.binding.edFrequencyValue.clearFocus()
        holder.binding.edGainValue.clearFocus()
        holder.binding.edQFactorValue.clearFocus()
    }

    override fun getItemCount(): Int {
        return bandInfoList.size
    }

    /**
     * Runs the callback only for IME_ACTION_DONE and returns false, so the action is never
     * consumed and the default editor-action handling still runs after it.
     */
    private fun EditText.onDone(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
            }
            false
        }
    }

    inner class VossNonAdvanceSettingViewHolder(val binding: LayoutAdvanceGainItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Fills the fields from the band, styles them for the current mode, then attaches three
         * validating watchers and three Done handlers; all of them capture this position and write
         * into bandInfoList[position].
         */
        fun bind(item: VossHeadsetAdvanceBandInfo, position: Int) {
            // The header label uses the band's frequency at bind time; typing a new frequency does
            // not update it until the row is bound again.
            binding.lblbandInfo.text =
                (item.frequency.toString()) + " " + context.getString(R.string.Hz)

            binding.edFrequencyValue.setText(item.frequency.toString())
            binding.edGainValue.setText(item.gain)
            binding.edQFactorValue.setText(item.qFactor)
            // In custom-preset mode the fields are enabled and use the normal text colours;
            // otherwise they are disabled and every label and field is greyed with the mic_time
            // colour.
            if (isFromCustomPreset) {
                binding.edFrequencyValue.isEnabled = true
                binding.edGainValue.isEnabled = true
                binding.edQFactorValue.isEnabled = true

                binding.lblFrequency.setTextColor(ContextCompat.getColor(context, R.color.description_text))
                binding.lblGain.setTextColor(ContextCompat.getColor(context, R.color.description_text))
                binding.lblQFactor.setTextColor(ContextCompat.getColor(context, R.color.description_text))

                binding.edFrequencyValue.setTextColor(ContextCompat.getColor(context, R.color.title_text))
                binding.edGainValue.setTextColor(ContextCompat.getColor(context, R.color.title_text))
                binding.edQFactorValue.setTextColor(ContextCompat.getColor(context, R.color.title_text))

                binding.lblHzRange.setTextColor(ContextCompat.getColor(context, R.color.title_text))
                binding.lblDBRange.setTextColor(ContextCompat.getColor(context, R.color.title_text))
                binding.lblQFactorRange.setTextColor(ContextCompat.getColor(context, R.color.title_text))
            } else {
                binding.edFrequencyValue.isEnabled = false
                binding.edGainValue.isEnabled = false
                binding.edQFactorValue.isEnabled = false

                binding.lblFrequency.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.lblGain.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.lblQFactor.setTextColor(ContextCompat.getColor(context, R.color.mic_time))

                binding.edFrequencyValue.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.edGainValue.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.edQFactorValue.setTextColor(ContextCompat.getColor(context, R.color.mic_time))

                binding.lblHzRange.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.lblDBRange.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
                binding.lblQFactorRange.setTextColor(ContextCompat.getColor(context, R.color.mic_time))
            }
            val gainValueWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Ignores every change outside custom-preset mode and ignores empty text, so the
                // setText("") calls below do not loop back into validation.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (isFromCustomPreset && p0.toString().isNotEmpty()) {
                        // Keeps the cursor at the end of the text after each keystroke.
                        binding.edGainValue.setSelection(p0.toString().length)
                        val value = p0.toString()

                        try {
                            // A leading minus sign gets one extra character of room, so "-5.5" and
                            // "5.55" both fit, each including its decimal point.
                            if (value.startsWith("-")) {
                                binding.edGainValue.filters = arrayOf(InputFilter.LengthFilter(5))
                            } else {
                                binding.edGainValue.filters = arrayOf(InputFilter.LengthFilter(4))
                            }
                            // A lone "-" or "." is a partial entry and is left alone until more is
                            // typed; anything else that fails to parse, such as "1-", throws and
                            // is swallowed by the catch below.
                            if (value.isNotBlank() && value != "-" && value != ".") {
                                val gain = value.toDouble()
                                // Gain is stored as the typed string when it lies within plus or
                                // minus 6, for example "4.5"; "7" clears the field and shows the
                                // error.
                                if (gain in -6.0..6.0) {
                                    bandInfoList[position].gain = value
                                } else {
                                    binding.edGainValue.setText("")
                                    vossAdvanceSettingListener.updateErrorMessage(
                                        context.resources.getString(
                                            R.string.lbl_error_message_non_advance
                                        )
                                    )
                                }
                            }
                        } catch (ex: Exception) {
                            ex.toString()
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }
            binding.edGainValue.addTextChangedListener(gainValueWatcher)
            val frequencyWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Uses the same guard and cursor handling as the gain watcher.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (isFromCustomPreset && p0.toString().isNotEmpty()) {
                        if (p0 != null) {
                            binding.edFrequencyValue.setSelection(p0.length)
                        }
                        val value = p0.toString()
                        // A leading zero is rejected immediately, because no valid frequency
                        // starts with 0.
                        if (!value.startsWith("0")) {
                            try {
                                binding.edFrequencyValue.filters = arrayOf(InputFilter.LengthFilter(5))
                                // Values below 20 are skipped rather than rejected, so typing "2"
                                // on the way to "250" is not an error; only a complete number of
                                // 20 or more is checked against the range.
                                if (value.isNotBlank() && value.toInt() >= 20) {
                                    // For example "25000" exceeds 20000, so the field is cleared
                                    // and the error is shown, while "1000" is stored as an Int on
                                    // the band.
                                    if (value.toInt() in 20..20000) {
                                        bandInfoList[position].frequency = value.toInt()
                                    } else {
                                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                                        binding.edFrequencyValue.setText("")
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.toString()
                            }
                        } else {
                            binding.edFrequencyValue.setText("")
                            vossAdvanceSettingListener.updateErrorMessage(
                                context.resources.getString(
                                    R.string.lbl_error_message_non_advance
                                )
                            )
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }
            binding.edFrequencyValue.addTextChangedListener(frequencyWatcher)

            val qFactorValue: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (isFromCustomPreset && p0.toString().isNotEmpty()) {
                        if (p0 != null) {
                            binding.edQFactorValue.setSelection(p0.length)
                        }
                        val value = p0.toString()
                        // A leading "." is rejected at once, so Q-factor entries must start with a
                        // digit, as in "0.5".
                        if (!value.startsWith(".")) {
                            try {
                                binding.edQFactorValue.filters = arrayOf(InputFilter.LengthFilter(4))
                                // Partial entries below 0.01, such as "0" or "0.0", are skipped
                                // while typing; values of 0.01 or more must then fall within 0.04
                                // to 7.95, so "0.03" is cleared with an error and "1.2" is stored
                                // as a string.
                                if (value.isNotBlank() && value.toDouble() >= 0.01) {
                                    val qFactorValue = value.toDouble()
                                    if (qFactorValue in 0.04..7.95) {
                                        bandInfoList[position].qFactor = value
                                    } else {
                                        binding.edQFactorValue.setText("")
                                        vossAdvanceSettingListener.updateErrorMessage(
                                            context.resources.getString(
                                                R.string.lbl_error_message_non_advance
                                            )
                                        )
                                    }
                                } else if (value == "0.00") {
                                    vossAdvanceSettingListener.updateErrorMessage(
                                        context.resources.getString(
                                            R.string.lbl_error_message_non_advance
                                        )
                                    )
                                    binding.edQFactorValue.setText("")
                                }
                            } catch (ex: Exception) {
                                ex.toString()
                            }
                        } else {
                            binding.edQFactorValue.setText("")
                            vossAdvanceSettingListener.updateErrorMessage(
                                context.resources.getString(
                                    R.string.lbl_error_message_non_advance
                                )
                            )
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }
            binding.edQFactorValue.addTextChangedListener(qFactorValue)
            // On Done, a frequency of 20 to 20000 hands the full band list to the listener; any
            // other value clears the field and shows the error instead.
            binding.edFrequencyValue.onDone {
                if (isFromCustomPreset) {
                    val value = binding.edFrequencyValue.text.toString()
                    if (value.isNotEmpty() && value.toInt() in 20..20000) {
                        binding.edFrequencyValue.clearFocus()
                        vossAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                    } else {
                        binding.edFrequencyValue.setText("")
                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                    }
                }
            }
            // On Done, a Q-factor out of range only shows the error and keeps the text; in both
            // cases focus then leaves all three fields of the row.
            binding.edQFactorValue.onDone {
                if (isFromCustomPreset) {
                    val value = binding.edQFactorValue.text.toString()
                    if (value.isNotEmpty() && value.toDouble() in 0.04..7.95) {
                        binding.edQFactorValue.clearFocus()
                        vossAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                    } else {
                        vossAdvanceSettingListener.updateErrorMessage(
                            context.resources.getString(
                                R.string.lbl_error_message_non_advance
                            )
                        )
                    }
                    binding.edFrequencyValue.clearFocus()
                    binding.edGainValue.clearFocus()
                    binding.edQFactorValue.clearFocus()
                }
            }
            // Gain needs no range check here because the watcher only ever stores in-range gains,
            // so Done always sends the current list and drops focus from the row.
            binding.edGainValue.onDone {
                if (isFromCustomPreset) {
                    binding.edGainValue.clearFocus()
                    vossAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                    binding.edFrequencyValue.clearFocus()
                    binding.edGainValue.clearFocus()
                    binding.edQFactorValue.clearFocus()
                }
            }
        }

    }
}
