/*
 * Shows the noise-gate choices as a list of radio buttons, one row per label, with only the row
 * whose position equals selectedNoiseGateValue checked. A tap on a row does not change the
 * selection here; it reports the row position to the listener, and the selection changes only when
 * selectedNoiseGateValue is assigned from outside.
 */
package com.peltedex.scorpius.headset.carbonite.microphone.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutMicNoiseGateItemBinding
import com.peltedex.scorpius.headset.carbonite.microphone.callback.OnNoiseGateItemClickListener
import java.util.ArrayList

class MicrophoneNoiseGateAdapter (
    val context: Context,
    private val homeDetailsList: ArrayList<String>?,
    val listener: OnNoiseGateItemClickListener
) : BaseViewHolderRecyclerViewAdapter<MicrophoneNoiseGateAdapter.ViewHolder>() {

    /**
     * A row position, not a label: 2 checks the third row. Assigning it rebinds every row, so the
     * previously checked button is cleared.
     */
    var selectedNoiseGateValue = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutMicNoiseGateItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_mic_noise_gate_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LayoutMicNoiseGateItemBinding) :
        BaseViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.noiseGateRadioButton.text = homeDetailsList?.get(position)
        /**
         * A negative or out-of-range value leaves every row unchecked.
         */
        holder.binding.noiseGateRadioButton.isChecked = selectedNoiseGateValue == position

        holder.binding.itemLayoutHeader.setOnClickListener {
            // Reports the position captured when this row was bound.
            listener.onNoiseGateItemClick(position)
        }
        /**
         * Throws ClassCastException unless the adapter was built with a ToolBarBaseActivity. In
         * right-to-left layouts the button is forced left-to-right with right gravity.
         */
        if ((context as ToolBarBaseActivity).isRTL()) {
            holder.binding.noiseGateRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding.noiseGateRadioButton.gravity = Gravity.RIGHT

        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never calls get on it.
        return homeDetailsList?.size ?: 0
    }


}
