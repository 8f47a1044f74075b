/*
 * Supplies a RecyclerView with four noise gate levels and their descriptions through data binding.
 * setNoiseGateData fills both lists. The bind adapter sets the adapter on the view and hands it
 * the lists whenever the binding applies the three attributes.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.BoomProfileNoiseGateAdapter
import java.util.ArrayList

class BoomProfileNoiseGateViewModel(private val context: Context) : BaseViewModel() {

    @get:Bindable
    var noiseGateList = ArrayList<String>()
        private set

    @get:Bindable
    val noiseGateDescriptionList = ArrayList<String>()

    @get:Bindable
    val boomProfileNoiseGateAdapter: BoomProfileNoiseGateAdapter

    init {
        boomProfileNoiseGateAdapter = BoomProfileNoiseGateAdapter(context)
    }

    fun setNoiseGateData() {
        populateData()
    }

    private fun populateData() {
        noiseGateList = ArrayList()
        // The order here is the level order, from off to high, and the adapter pairs each title by
        // index with its description.
        noiseGateList!!.add(context.getString(R.string.off))
        noiseGateList!!.add(context.getString(R.string.low))
        noiseGateList!!.add(context.getString(R.string.medium))
        noiseGateList!!.add(context.getString(R.string.high))

        // Descriptions are added in the same order as the levels, so index i describes level i.
        noiseGateDescriptionList.add(context.getString(R.string.headset_noise_gate_off_description))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_home_option))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_medium_option))
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_high_option))
    }

    companion object {

        /**
         * Runs only when a layout sets all three attributes. The lists may be null and are passed
         * to update unchanged.
         */
        @BindingAdapter("app:boomProfileNoiseGateAdapter", "app:noiseGateList", "app:noiseGateDescriptionList")
        @JvmStatic
        fun bind(recyclerView: RecyclerView, adapter: BoomProfileNoiseGateAdapter, noiseGateList: ArrayList<String>?, noiseGateDescriptionList: ArrayList<String>?) {
            recyclerView.adapter = adapter
            adapter.update(noiseGateList, noiseGateDescriptionList)
        }
    }

}
