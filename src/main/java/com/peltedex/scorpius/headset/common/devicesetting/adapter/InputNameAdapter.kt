/*
 * Renders one flat list that mixes port headers and selectable options, and picks a row layout for
 * each item kind. The selection lives in the adapter, not in the items. A map from each option's
 * portId to its chosen adapter position allows one checked option per port, while different ports
 * stay independent of each other. A tap records the position and redraws the whole list, which
 * clears the port's earlier choice. Selections last only as long as this adapter instance.
 */
package com.peltedex.scorpius.headset.common.devicesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.devicesetting.model.InputNamesItems

class InputNameAdapter(
    val context: Context,
    private val items: List<InputNamesItems>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_OPTION = 1
    }

    /**
     * The key is portId and the value is the adapter position chosen under that port. For example,
     * tapping position 3 of port 1 stores 1→3, and after that only position 3 binds as checked for
     * port 1.
     */
    private val selectedPositions = mutableMapOf<Int, Int>()

    /**
     * The when covers both item kinds without an else, so every item maps to exactly one of the
     * two view types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is InputNamesItems.Header -> TYPE_HEADER
            is InputNamesItems.Option -> TYPE_OPTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_port_input_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_port_input_options, parent, false)
            OptionViewHolder(view)
        }
    }

    /**
     * Each cast matches the view type that getItemViewType returned for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is InputNamesItems.Header -> (holder as HeaderViewHolder).bind(item)
            is InputNamesItems.Option -> (holder as OptionViewHolder).bind(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headerText: TextView = view.findViewById(R.id.portTitle)

        fun bind(header: InputNamesItems.Header) {
            headerText.text = header.title
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val radioButton: RadioButton = view.findViewById(R.id.radioButton)

        fun bind(option: InputNamesItems.Option, position: Int) {
            radioButton.text = option.name

            // Check the option stored as selected for this port
            val selectedIndex = selectedPositions[option.portId]
            // Checked is set on every bind, so a recycled button never keeps an old check. A port
            // with no stored entry shows nothing checked.
            radioButton.isChecked = selectedIndex != null && selectedIndex == position

            // Handle click
            radioButton.setOnClickListener {
                // This overwrites any earlier choice for this port, using the position captured at
                // bind time.
                selectedPositions[option.portId] = position

                // Notify all items to refresh UI
                notifyDataSetChanged()
            }
        }
    }


}
