/*
 * Builds the set request for LED brightness, packing the brightness into one byte under the LED
 * brightness feature.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProBrightnessRequest(private val brightness: Int
                                            ) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProLedBrightness
        execute.function = Features.MixAmpProLedBrightness.Functions.SET_BRIGHTNESS
        // Values above 127 become negative Kotlin bytes: 200 turns into -56, but the bits sent are
        // still 0xC8.
        execute.data = CPPDataPacker().add(brightness.toByte()).build()
    }
}
