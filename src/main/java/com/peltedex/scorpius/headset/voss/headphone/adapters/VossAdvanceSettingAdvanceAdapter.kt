/*
 * Shows one editable row per equalizer band (frequency, gain, Q factor) in a RecyclerView. Each
 * view holder fills its fields from the shared bandInfoList. It then attaches text watchers that
 * check typed input and write accepted values straight back into that same list at the row's
 * position. Out-of-range input is cleared and reported through the listener's updateErrorMessage.
 * Pressing Done on a field hands the whole list to updateAdvanceBandInfoCheck. Every edit path is
 * gated by isFromCustomPreset; when it is false the fields are disabled and greyed out.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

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

/**
 * bandInfoList is changed in place by the row watchers, so the list the caller passed in is the
 * one that receives edits and is later handed back to the listener.
 */
class VossAdvanceSettingAdvanceAdapter(
    val context: Context,
    var bandInfoList: ArrayList<VossHeadsetAdvanceBandInfo>,
    var vossAdvanceSettingListener: VossMicrophoneAdvanceSettingListener,
    var isFromCustomPreset:Boolean

) : BaseViewHolderRecyclerViewAdapter<VossAdvanceSettingAdvanceAdapter.VossNonAdvanceSettingViewHolder>() {

    /**
     * viewType is ignored: the with block returns the same layout for every position. The cast
     * assumes that layout's generated binding is LayoutAdvanceGainItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VossNonAdvanceSettingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            with(viewType) {
                R.layout.layout_advance_gain_item
            }, parent, false
        )
        return VossNonAdvanceSettingViewHolder(binding as LayoutAdvanceGainItemBinding)
    }

    override fun onBindViewHolder(holder: VossNonAdvanceSettingViewHolder, position: Int) {
        val bandInfo = bandInfoList[position]
        holder.bind(bandInfo, position)

        // Clear focus after binding the data to avoid auto-focus
        holder.binding.edFrequencyValue.clearFocus()
        holder.binding.edGainValue.clearFocus()
        holder.binding.edQFactorValue.clearFocus()

    }

    override fun getItemCount(): Int = bandInfoList.size

    /**
     * The callback runs only for IME_ACTION_DONE. Returning false leaves the action unconsumed, so
     * the system still applies its default Done handling after the callback.
     */
    private fun onDone(editText: EditText, callback: () -> Unit) {
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback()
            }
            false
        }
    }

    /**
     * Each position gets its own view type. Because RecyclerView pools recycled holders by view
     * type, a holder is only reused for the same position it was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class VossNonAdvanceSettingViewHolder(val binding: LayoutAdvanceGainItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * The watchers are kept so bind can detach them before attaching new ones. Without this,
         * every rebind would stack another watcher on the same field, each writing to the position
         * it captured.
         */
        private var gainWatcher: TextWatcher? = null  // To allow removal
        private var frequencyWatcher: TextWatcher? = null
        private  var qFactorWatcher:TextWatcher? = null

        /**
         * The order inside bind matters. Old watchers are removed first, then the fields are
         * filled with setText, and only then are new watchers added. This keeps the initial fill
         * from being validated or written back into the list.
         */
        fun bind(item: VossHeadsetAdvanceBandInfo, position: Int) {

            // Remove previous listener if it exists to avoid duplications
            gainWatcher?.let { binding.edGainValue.removeTextChangedListener(it) }
            frequencyWatcher?.let { binding.edFrequencyValue.removeTextChangedListener(it) }
            qFactorWatcher?.let { binding.edQFactorValue.removeTextChangedListener(it) }

            // Frequency is an Int in the model, while gain and qFactor are stored as text and set
            // directly. The label is set only here, so it does not follow later frequency edits.
            binding.lblbandInfo.text = "${item.frequency} ${context.getString(R.string.Hz)}"
            binding.edFrequencyValue.setText("${item.frequency}")
            binding.edGainValue.setText(item.gain)
            binding.edQFactorValue.setText(item.qFactor)

            // The preset flag decides both whether the three fields accept input and which colour
            // set the labels, values and range hints use.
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

            // Define and set a new TextWatcher for each item
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // position is the value captured at bind time, so accepted gain text goes into
                    // that entry of bandInfoList. Clearing the field with setText("") fires this
                    // watcher again with empty text, which the isNotEmpty check skips.
                    if (isFromCustomPreset && charSequence.toString().isNotEmpty()) {
                        val text = charSequence.toString()
                        try {
                            // A leading minus sign earns one extra character. For example, "-5.50"
                            // fits in five characters and "5.50" in four.
                            if (text.startsWith("-")) {
                                binding.edGainValue.filters = arrayOf(InputFilter.LengthFilter(5))
                            } else {
                                binding.edGainValue.filters = arrayOf(InputFilter.LengthFilter(4))
                            }
                            if (text.isNotBlank() && text != "-" && text != ".") {
                                val value = text.toDouble()
                                if (value >= -6.0 && value <= 6.0) {
                                    bandInfoList[position].gain = text
                                } else {
                                    binding.edGainValue.setText("")
                                    vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                                }
                            }
                        } catch (e: Exception) {
                            // Text that does not parse, such as "1.2.", lands here and leaves both
                            // the list and the field unchanged.
                            e.toString()
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            }

            gainWatcher = textWatcher
            binding.edGainValue.addTextChangedListener(textWatcher)

            val textWatcher_Frequency = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (isFromCustomPreset && charSequence.toString().isNotEmpty()) {
                        val text = charSequence.toString()
                        // A leading zero is refused outright: the field is cleared and the error
                        // is shown.
                        if (!text.startsWith("0")) {
                            try {
                                binding.edFrequencyValue.filters = arrayOf(InputFilter.LengthFilter(5))
                                // Values under 20 are neither stored nor rejected here, so typing
                                // "2" then "20" works. "2" is a no-op and "20" is stored. A
                                // five-character limit allows up to 99999, and "20001" falls
                                // outside the range check, so it is cleared with the error.
                                if (text.isNotBlank() && text.toInt() >= 20 ) {
                                    val value = text.toInt()
                                    if (value >= 20 && value < 20001) {
                                        bandInfoList[position].frequency = text.toInt()
                                    } else {
                                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                                        binding.edFrequencyValue.setText("")
                                    }
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }
                        }else{
                            binding.edFrequencyValue.setText("")
                            vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            }

            frequencyWatcher = textWatcher_Frequency
            binding.edFrequencyValue.addTextChangedListener(textWatcher_Frequency)

            val textWatcher_QFactor = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (isFromCustomPreset && charSequence.toString().isNotEmpty()) {
                        val text = charSequence.toString()
                        // A leading "." is refused. The user must type "0.5" rather than ".5".
                        if (!text.startsWith(".")) {
                            try {
                                binding.edQFactorValue.filters = arrayOf(InputFilter.LengthFilter(4))
                                // Values below 0.01 count as partial input, such as "0" or "0.0",
                                // and are left alone. Example: "0.02" passes this check but fails
                                // the 0.04 to 7.95 range, so it is cleared. "8" is also cleared.
                                if (text.isNotBlank() && text.toDouble() >= 0.01 ) {
                                    val value = text.toDouble()
                                    if (value >= 0.04 && value <= 7.95) {
                                        bandInfoList[position].qFactor = text
                                    } else {
                                            binding.edQFactorValue.setText("")
                                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                                    }
                                } else {
                                    // "0.00" fills the four-character limit, so it can no longer
                                    // grow into a valid value and is reported.
                                    if (text == "0.00" ){
                                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                                        binding.edQFactorValue.setText("")
                                    }
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }
                        }else{
                            binding.edQFactorValue.setText("")
                            vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            }

            qFactorWatcher = textWatcher_QFactor
            binding.edQFactorValue.addTextChangedListener(textWatcher_QFactor)

            // The range is checked again on Done because the watcher leaves values under 20, such
            // as "5", sitting in the field. Such values are cleared with the error here. An
            // in-range value commits the whole list and returns early.
            onDone(binding.edFrequencyValue) {
                if (isFromCustomPreset) {
                    val frequencyText = binding.edFrequencyValue.text.toString()
                    if (frequencyText.isNotEmpty()) {
                        val value = frequencyText.toInt()
                        if (value >= 20 && value < 20001) {
                            binding.edFrequencyValue.clearFocus()
                            vossAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                            return@onDone
                        }
                    }
                    binding.edFrequencyValue.setText("")
                    vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                }
            }

            // Unlike frequency, an out-of-range Q factor on Done is only reported, not cleared.
            // All three fields lose focus in both outcomes.
            onDone(binding.edQFactorValue) {
                if (isFromCustomPreset) {
                    val qFactorText = binding.edQFactorValue.text.toString()
                    if (qFactorText.isNotEmpty() && qFactorText.toDouble() >= 0.04 && qFactorText.toDouble() <= 7.95) {
                        binding.edQFactorValue.clearFocus()
                        vossAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                    } else {
                        vossAdvanceSettingListener.updateErrorMessage(context.resources.getString(R.string.lbl_error_message_non_advance))
                    }
                    binding.edFrequencyValue.clearFocus()
                    binding.edGainValue.clearFocus()
                    binding.edQFactorValue.clearFocus()
                }
            }


            // Gain skips a range check on Done because its watcher has already cleared any value
            // outside -6 to 6 while typing.
            onDone(binding.edGainValue) {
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
