/*
 * Lists noise gate options as rows that each have a title, a description and a radio button, and
 * allows a single choice. Callers fill the rows with update and set the checked index with
 * setSelectedNoiseGateValue. Neither call refreshes the list. A radio click stores its row
 * position and passes it to MicrophoneActivity.setNoisegateProfile with a first argument of 1. It
 * then redraws every row so only the new row shows as checked. The context must be a
 * MicrophoneActivity, or the cast in the click handler throws.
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

class BoomProfileNoiseGateAdapter(private val context: Context) :
    BaseViewHolderRecyclerViewAdapter<BoomProfileNoiseGateAdapter.BoomProfileViewHolder>() {
    /**
     * The two lists are parallel and indexed by row position. The row count comes from
     * noiseGateList, so the description list needs at least as many entries.
     */
    private val noiseGateList = ArrayList<String>()
    private val noiseGateDescriptionList = ArrayList<String>()
    /**
     * Holds the index of the checked row, not an option value. At 0 the first row starts checked.
     */
    private var selectedNoiseGateValue = 0
    private var inflater: LayoutInflater? = null
    override fun onBindViewHolder(holder: BoomProfileViewHolder, position: Int) {
        holder.noiseGateTitle.text = noiseGateList[position]
        holder.noiseGateDescriptionTextView.text = noiseGateDescriptionList[position]
        // For example, a value of 2 checks the third row and leaves every other row unchecked.
        holder.noiseGateRadioButton.isChecked = selectedNoiseGateValue == position
        if (selectedNoiseGateValue == position) {
            holder.noiseGateTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_text_white
                )
            )
            // Radio styling is applied only to the selected row, and only when the context is a
            // ToolBarBaseActivity.
            if(context is ToolBarBaseActivity){
                context.setRadioButtonProperties(
                    holder.noiseGateRadioButton)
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

    override fun getItemCount(): Int {
        return noiseGateList.size
    }

    /**
     * Appends to the current lists rather than replacing them, so a second call repeats the rows.
     * Null arguments throw at the !! casts.
     */
    fun update(
        noiseGateList: ArrayList<String>?,
        noiseGateDescriptionList: ArrayList<String>?
    ) {
        this.noiseGateList.addAll(noiseGateList!!)
        this.noiseGateDescriptionList.addAll(noiseGateDescriptionList!!)
    }

    fun setSelectedNoiseGateValue(selectedNoiseGateValue: Int) {
        this.selectedNoiseGateValue = selectedNoiseGateValue
    }

    inner class BoomProfileViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val noiseGateTitle: TextView = itemView.findViewById(R.id.noiseGateTitle)
        val noiseGateDescriptionTextView: TextView =
            itemView.findViewById(R.id.noiseGateDescriptionTextView)
        val noiseGateRadioButton: RadioButton = itemView.findViewById(R.id.noiseGateRadioButton)

        init {
            noiseGateRadioButton.setOnClickListener {
                // A holder with no adapter position, such as one being removed, ignores the click
                // rather than indexing the list with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.i(
                    TAG,
                    "selected noise gate option :" + noiseGateList[adapterPosition]
                )
                selectedNoiseGateValue = adapterPosition
                (context as MicrophoneActivity).setNoisegateProfile(
                    1,
                    adapterPosition
                )
                // Every row is redrawn because the previously checked row also has to uncheck.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoomProfileViewHolder{
        // The inflater is taken from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        val view: View = inflater!!.inflate(
            R.layout.microphone_noisegate_list_item,
            parent,
            false
        )

        return BoomProfileViewHolder(view)
    }

    companion object {
        private const val TAG = "BoomNGateAdapter"
    }

}
