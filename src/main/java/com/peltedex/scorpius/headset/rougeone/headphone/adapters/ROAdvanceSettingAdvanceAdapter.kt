/*
 * Backs a RecyclerView list of audio bands, one row per entry in bandInfoList, each row with
 * editable frequency, gain and Q-factor fields. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the item and its position to the holder's bind, which fills the fields
 * and attaches one text watcher per field. The watchers range-check each keystroke and write
 * accepted text straight into the list entry at that position. Out-of-range text clears the field
 * and sends an error string to the listener. The Done action hands the whole list to
 * updateAdvanceBandInfoCheck, though for frequency and Q-factor only when the value is in range.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutAdvanceGainItemBinding
import com.peltedex.scorpius.headset.rougeone.headphone.callback.ROAdvanceSettingListener
import com.peltedex.scorpius.headset.rougeone.headphone.model.RogueOneHeadsetAdvanceBandInfo

/**
 * The watchers change the elements of bandInfoList in place, so the caller sees the edits through
 * the same element objects it passed in.
 */
class ROAdvanceSettingAdvanceAdapter(
    val context: Context,
    var bandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo>,
    var roAdvanceSettingListener: ROAdvanceSettingListener
) : BaseViewHolderRecyclerViewAdapter<ROAdvanceSettingAdvanceAdapter.RoNonAdvanceSettingViewHolder>() {

    /**
     * An empty list gives no rows, so bind and the watchers never run.
     */
    override fun getItemCount(): Int {
        return bandInfoList.size
    }

    inner class RoNonAdvanceSettingViewHolder(val binding: LayoutAdvanceGainItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * The watchers are kept per holder so bind can detach the previous set before rebinding; a
         * reused holder would otherwise carry watchers tied to an earlier position.
         */
        private var frequencyWatcher: TextWatcher? = null
        private var gainWatcher: TextWatcher? = null
        private var qFactorWatcher: TextWatcher? = null

        fun bind(item: RogueOneHeadsetAdvanceBandInfo, position: Int) {
            // The removals must come before the setText calls below, or those programmatic edits
            // would fire the old watchers and write this item's values into the earlier position's
            // entry.
            gainWatcher?.let { binding.edGainValue.removeTextChangedListener(it) }

            frequencyWatcher?.let { binding.edFrequencyValue.removeTextChangedListener(it) }

            qFactorWatcher?.let { binding.edQFactorValue.removeTextChangedListener(it) }

            binding.lblbandInfo.text = "${item.frequency} ${context.getString(R.string.Hz)}"
            binding.edFrequencyValue.setText("${item.frequency}")
            // Gain and qFactor are stored as strings and shown verbatim, while frequency is an Int
            // turned into text.
            binding.edGainValue.setText(item.gain)
            binding.edQFactorValue.setText(item.qFactor)

            gainWatcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Accepts gain from -6.0 to 6.0 inclusive. Typing "7" parses to 7.0, falls
                    // outside the range, and clears the field with an error. Text that cannot be
                    // parsed, such as "-.", throws inside the try and is caught, so it stays in
                    // the field.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.toString().isNotEmpty()) {
                            val text = s.toString()
                            try {
                                val minRange = -6.0
                                val maxRange = 6.0
                                // The leading minus takes one character, so both signs allow the
                                // same digits: "5.50" is four characters and "-5.50" is five.
                                if(!text.startsWith("-")){
                                    binding.edGainValue.filters =
                                        arrayOf(LengthFilter(4))
                                }else{
                                    binding.edGainValue.filters =
                                        arrayOf(LengthFilter(5))
                                }
                                // A lone "-" or "." is an unfinished number, so it is left in the
                                // field unchecked.
                                if ((text.isNotBlank()) && text != "-" && text != ".") {

                                    if (text.toDouble() in minRange..maxRange) {
                                        bandInfoList[position].gain = text

                                    } else {
                                        // Clearing the text fires this watcher again with empty
                                        // text, which the isNotEmpty check at the top skips.
                                        binding.edGainValue.setText("")
                                        val errorText =
                                            context.resources
                                                .getString(R.string.lbl_error_message_non_advance)
                                        roAdvanceSettingListener.updateErrorMessage(errorText)
                                    }
                                }

                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            gainWatcher?.let { binding.edGainValue.addTextChangedListener(it) }


            frequencyWatcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // A leading "0" is rejected at once, so no leading zero is ever stored. The
                    // five-character limit caps typed values at 99999, and anything above 20000 is
                    // cleared with an error.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.toString().isNotEmpty()) {
                            val text = s.toString()
                            if (!text.startsWith("0")) {
                                try {
                                    binding.edFrequencyValue.filters =
                                        arrayOf(LengthFilter(5))
                                    val minRange = 20
                                    val maxRange = 20000

                                    // Values below 20 are passed over while typing, because "2"
                                    // may still become "200". Only at 20 or more is the range
                                    // checked, so "25000" clears the field while "15" stays until
                                    // Done.
                                    if ((text.isNotBlank()) && text.toInt() >= minRange) {
                                        if (text.toInt() in minRange..maxRange) {
                                            bandInfoList[position].frequency = text.toInt()

                                        } else {
                                            val errorText =
                                                context.resources
                                                    .getString(R.string.lbl_error_message_non_advance)
                                            roAdvanceSettingListener.updateErrorMessage(errorText)
                                            binding.edFrequencyValue.setText("")
                                        }
                                    }

                                } catch (e: Exception) {
                                    e.toString()
                                }
                            } else {
                                binding.edFrequencyValue.setText("")
                                val errorText =
                                    context.resources
                                        .getString(R.string.lbl_error_message_non_advance)
                                roAdvanceSettingListener.updateErrorMessage(errorText)
                            }



                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }

            frequencyWatcher?.let { binding.edFrequencyValue.addTextChangedListener(it) }


            qFactorWatcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Text starting with "." is rejected at once. Values of at least .01 are
                    // checked against .04..7.95, so "0.02" is cleared with an error while "0",
                    // "0." and "0.0" pass silently as unfinished input.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.toString().isNotEmpty()) {
                            val text = s.toString()
                            if (!text.startsWith(".")) {
                                try {
                                    binding.edQFactorValue.filters =
                                        arrayOf(LengthFilter(4))
                                    val minRange = .04
                                    val maxRange = 7.95

                                    if ((text.isNotBlank()) && text.toDouble() >= .01) {
                                        if (text.toDouble() in minRange..maxRange) {
                                            bandInfoList[position].qFactor = text

                                        } else {
                                            binding.edQFactorValue.setText("")
                                            val errorText =
                                                context.resources
                                                    .getString(R.string.lbl_error_message_non_advance)
                                            roAdvanceSettingListener.updateErrorMessage(errorText)

                                        }
                                    } else if (text == "0.00") {
                                        val errorText =
                                            context.resources
                                                .getString(R.string.lbl_error_message_non_advance)
                                        roAdvanceSettingListener.updateErrorMessage(errorText)
                                        binding.edQFactorValue.setText("")
                                    }

                                } catch (e: Exception) {
                                    e.toString()
                                }
                            } else {
                                binding.edQFactorValue.setText("")
                                val errorText =
                                    context.resources
                                        .getString(R.string.lbl_error_message_non_advance)
                                roAdvanceSettingListener.updateErrorMessage(errorText)
                            }


                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }

            qFactorWatcher?.let { binding.edQFactorValue.addTextChangedListener(it) }

            // Done re-checks the frequency, because the watcher lets values under 20 through; "15"
            // reaches this point, fails 20..20000, and is cleared with an error.
            binding.edFrequencyValue.onDone {
                val value = binding.edFrequencyValue.text.toString()
                if (value.isNotEmpty() && value.toInt() in 20..20000) {
                    binding.edFrequencyValue.clearFocus()
                    roAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                } else {
                    binding.edFrequencyValue.setText("")
                    val errorText =
                        context.resources.getString(R.string.lbl_error_message_non_advance)
                    roAdvanceSettingListener.updateErrorMessage(errorText)
                }
            }

            // Out-of-range text that the watcher let through, such as "0" or "0.0", only sends an
            // error here, and the field keeps its text. All three fields lose focus in both
            // branches.
            binding.edQFactorValue.onDone {
                val value = binding.edQFactorValue.text.toString()
                if (value.isNotEmpty() && value.toDouble() in .04..7.95) {
                    binding.edQFactorValue.clearFocus()
                    roAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                    binding.edFrequencyValue.clearFocus()
                    binding.edGainValue.clearFocus()
                    binding.edQFactorValue.clearFocus()
                } else {
                    val errorText =
                        context.resources.getString(R.string.lbl_error_message_non_advance)
                    roAdvanceSettingListener.updateErrorMessage(errorText)
                    binding.edFrequencyValue.clearFocus()
                    binding.edGainValue.clearFocus()
                    binding.edQFactorValue.clearFocus()
                }
            }

            // Gain Done reports the list with no check of its own. It relies on the watcher having
            // cleared any out-of-range value, so a lone "-" leaves the stored gain at its last
            // accepted text.
            binding.edGainValue.onDone {
                binding.edGainValue.clearFocus()
                roAdvanceSettingListener.updateAdvanceBandInfoCheck(bandInfoList)
                binding.edFrequencyValue.clearFocus()
                binding.edGainValue.clearFocus()
                binding.edQFactorValue.clearFocus()
            }
        }
    }

    /**
     * The callback runs only for IME_ACTION_DONE. Returning false leaves the action unconsumed, so
     * the framework's default handling still runs.
     */
    private fun EditText.onDone(callback: () -> Unit) {
        this.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
            }
            return@setOnEditorActionListener false
        }
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoNonAdvanceSettingViewHolder {
        val binding: LayoutAdvanceGainItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_advance_gain_item, parent, false
        )
        return RoNonAdvanceSettingViewHolder(binding)
    }


    /**
     * Focus is cleared after bind so a reused row never opens with a field already focused.
     */
    override fun onBindViewHolder(holder: RoNonAdvanceSettingViewHolder, position: Int) {
        val item = bandInfoList[position]
        holder.bind(item, position)
        holder.binding.edFrequencyValue.clearFocus()
        holder.binding.edGainValue.clearFocus()
        holder.binding.edQFactorValue.clearFocus()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
