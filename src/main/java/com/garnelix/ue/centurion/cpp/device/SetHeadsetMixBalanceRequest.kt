/*
 * Sets the HeadsetMix balance by sending the mix value as a single byte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetHeadsetMixBalanceRequest(private val mixValue: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.HeadsetMix)
        it.setFunction(Features.HeadsetMix.Functions.SET_BALANCE)
        // Only the low eight bits are sent, so a value of 200 travels as the bit pattern 0xC8 and
        // is a negative Byte on the JVM.
        it.setData(CPPDataPacker()
                .add(mixValue.toByte())
                .build())
    }
}
