/*
 * Shows a list of noise gate options, each with a title, a description and a radio button. At most
 * one row, the one whose position equals selectedNoiseGateValue, is checked and highlighted.
 * update appends titles and descriptions as two parallel lists. The row count follows the title
 * list, so the description list must be at least as long. Tapping a radio button stores that row's
 * position, passes it to the hosting MicrophoneActivity through setNoisegateProfile with 0 as the
 * first argument, and rebinds every row so the earlier selection clears.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.headset.carbonite.old.views.activities.MicrophoneActivity

class InternalProfileNoiseGateAdapter(context: Context) :
    BaseViewHolderRecyclerViewAdapter<InternalProfileNoiseGateAdapter.InternalProfileViewHolder>() {
    private var inflater: LayoutInflater? = null
    private val context: Context = context
    private val noiseGateList: ArrayList<String> = ArrayList()
    private val noiseGateDescriptionList: ArrayList<String> = ArrayList()
    /**
     * Holds the position of the checked row, not a gate level. It starts at 0, so the first option
     * shows as selected before any tap.
     */
    var selectedNoiseGateValue = 0

    companion object {
        private const val TAG = "InternalNGateAdapter"
    }

    inner class InternalProfileViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val noiseGateTitle: TextView = itemView.findViewById(R.id.noiseGateTitle)
        val noiseGateDescriptionTextView: TextView =
            itemView.findViewById(R.id.noiseGateDescriptionTextView)
        val noiseGateRadioButton: RadioButton = itemView.findViewById(R.id.noiseGateRadioButton)

        init {
            noiseGateRadioButton.setOnClickListener {
                // While a holder is being removed, its position is NO_POSITION (-1), and indexing
                // noiseGateList with -1 would throw, so such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.i(
                    TAG,
                    "selected noise gate option :${noiseGateList[adapterPosition]}"
                )
                selectedNoiseGateValue = adapterPosition
                (context as MicrophoneActivity).setNoisegateProfile(
                    0,
                    adapterPosition
                )
                // A full rebind is needed because the row that was checked before keeps its radio
                // state until onBindViewHolder runs on it again.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternalProfileViewHolder {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater!!.inflate(R.layout.microphone_noisegate_list_item, parent, false)
        return InternalProfileViewHolder(view)
    }

    override fun onBindViewHolder(holder: InternalProfileViewHolder, position: Int) {
        holder.noiseGateTitle.text = noiseGateList[position]
        holder.noiseGateDescriptionTextView.text = noiseGateDescriptionList[position]
        // Holders are recycled, so the checked state and the title colour are set on every bind.
        // Without this, a row reused from the selected one would keep its white title.
        holder.noiseGateRadioButton.isChecked = selectedNoiseGateValue == position
        if (selectedNoiseGateValue == position) {
            holder.noiseGateTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_text_white
                )
            )
            // The selected row's radio button gets extra styling only when the context is a
            // ToolBarBaseActivity. Other contexts leave it as inflated.
            if (context is ToolBarBaseActivity) {
                (context as ToolBarBaseActivity).setRadioButtonProperties(holder.noiseGateRadioButton)
            }
        } else {
            holder.noiseGateTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_unselected_tab_text
                )
            )
        }

    }

    override fun getItemCount(): Int = noiseGateList.size

    fun update(
        noiseGateList: ArrayList<String>?,
        noiseGateDescriptionList: ArrayList<String>?
    ) {
        // Items are appended, not replaced, so calling update twice lists every option twice. Null
        // arguments throw here, and this method sends no change notification to the RecyclerView.
        this.noiseGateList.addAll(noiseGateList!!)
        this.noiseGateDescriptionList.addAll(noiseGateDescriptionList!!)
    }

}
