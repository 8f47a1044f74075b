/*
 * Predicate that accepts a gain value when it is at or below the band's dB level. The band level
 * is first formatted with the given DecimalFormat and parsed back, so the comparison uses the
 * rounded value.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand

import java.text.DecimalFormat

private class MinGainFilter(
    private val df: DecimalFormat,
    private val band: PresetBand,
) :
    Function1<Double, Boolean> {
    override fun invoke(it: Double): Boolean {
        return it <= df.format(band.db).toDouble()
    }
}
