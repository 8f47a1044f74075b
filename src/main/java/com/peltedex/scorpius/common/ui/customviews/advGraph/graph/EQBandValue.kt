/*
 * Holds one band's number, frequency, dB gain and Q as mutable values. adjustGain shifts the gain
 * by a signed amount.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

class EQBandValue(
        var bandNo:Int,
        var frequency:Float,
        var db:Float,
        var qValue:Float) {

    fun adjustGain(adjustmentAmt:Float) {
        db += adjustmentAmt
    }

    override fun toString():String {
        return "bandNo: "+bandNo+"\n" +
                "frequency: "+frequency+"\n" +
                "db: "+db+"\n" +
                "qValue: "+qValue
    }
}
