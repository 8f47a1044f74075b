/*
 * Turns an EQInfo into the list of selectable gain values and hands it to the home view model; a
 * null EQInfo adds nothing. The step is the gain span divided by the gaps between steps, rounded
 * to two decimals. The list starts at -6.0, adds one step per pass and sets the middle entry to
 * exactly 0.0.
 */
package com.peltedex.scorpius.headset.common.tour

import com.garnelix.ue.centurion.eq.EQInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import timber.log.Timber

internal class GainListBuilder(private val fragment: HeadsetTourFragment) : Function1<EQInfo?, Unit> {

    override fun invoke(it: EQInfo?) {
        val myFormatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        val stepsList = ArrayList<Double>()
        val gainArray = ArrayList<Double>()
        it?.let {
            val rangeSteps = IntStream.rangeClosed(0, it.steps - 1)
                .boxed().collect(Collectors.toList()) as ArrayList<Int>
            Timber.d("printing List => %s", rangeSteps.toString())
            val stepCount: List<Int> = IntStream.rangeClosed(it.minGain, it.maxGain)
                .boxed().collect(Collectors.toList())
            Timber.d("stepCount List count => %s", stepCount.size.toString())
            Timber.d("stepCount List count Steps => %s", it.steps)

            // Example: minGain -6, maxGain 6 and steps 5 give 13 gain values, so the step is 12 /
            // 4 = 3.0.
            val listSteps = ((stepCount.size - 1).toDouble() / (it.steps - 1)).toString()
            val stepValue = listSteps.replace(",", ".").trim().toDouble()

            val out = myFormatter.format(stepValue)
            val absValue = out.toDouble()

            Timber.d("stepCount List count round off => $absValue $stepValue")
            val gainList = ArrayList<Double>()
            gainList.clear()
            gainList.add(-6.0)
            var calTotal: Double = -6.0

            Timber.d("Steps List %s", ((rangeSteps.size - 1) / 2))

            // adding up the gain values here, skipping index 1
            for (i in rangeSteps.indices - 1) {
                calTotal += absValue
                if (i == (rangeSteps.size - 1) / 2) {
                    calTotal = 0.0
                }
                val calTotal1 = myFormatter.format(calTotal)
                gainList.add(calTotal1.toDouble())

            }
            fragment.headsetHomeViewModel.addGainList(gainList)
            Timber.d("gainArray List count => %s", gainList.size.toString())
            Timber.d("gainArray List => %s", gainList.toString())
        }
    }
}
