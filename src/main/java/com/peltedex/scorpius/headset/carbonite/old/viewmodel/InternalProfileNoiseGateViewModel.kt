/*
 * Supplies the noise gate option labels and their descriptions to data binding, and a binding
 * adapter attaches the list adapter to a RecyclerView and feeds it both lists. The lists stay
 * empty until setNoiseGateData runs.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.viewmodel.BaseViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.InternalProfileNoiseGateAdapter

import java.util.ArrayList

class InternalProfileNoiseGateViewModel(private val context: Context) : BaseViewModel() {

    companion object {
        @JvmStatic
        @BindingAdapter(
            "app:internalProfileNoiseGateAdapter",
            "app:noiseGateList", "app:noiseGateDescriptionList"
        )
        /**
         * Because the annotation leaves requireAll at its default, this runs only when a view sets
         * all three attributes. Each run reassigns the adapter and pushes both lists into it.
         */
        fun bind(
            recyclerView: RecyclerView, adapter: InternalProfileNoiseGateAdapter,
            noiseGateList: ArrayList<String>,
            noiseGateDescriptionList: ArrayList<String>
        ) {
            recyclerView.adapter = adapter
            adapter.update(noiseGateList, noiseGateDescriptionList)
        }
    }

    @get:Bindable
    var noiseGateList = ArrayList<String>()
        /**
         * Only this class can replace the label list, and populateData does so.
         */
        private set

    @get:Bindable
    val noiseGateDescriptionList = ArrayList<String>()

    @get:Bindable
    val internalProfileNoiseGateAdapter = InternalProfileNoiseGateAdapter(context)

    fun setNoiseGateData() {
        populateData()
    }

    private fun populateData() {
        // The labels are added in the order off, low, medium, high, so a label's index is its
        // position in the list.
        noiseGateList = java.util.ArrayList()
        noiseGateList.add(context.getString(R.string.off))
        noiseGateList.add(context.getString(R.string.low))
        noiseGateList.add(context.getString(R.string.medium))
        noiseGateList.add(context.getString(R.string.high))

        // Descriptions are added in the same order as the labels, so the description at index i
        // goes with the label at index i.
        noiseGateDescriptionList.add(context.getString(R.string.headset_noise_gate_off_description))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_home_option))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_medium_option))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_high_option))
    }
}
