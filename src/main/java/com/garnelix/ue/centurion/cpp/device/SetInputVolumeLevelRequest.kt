/*
 * Sets one input's volume level on a routing output, using a get-style DSL so the device's reply
 * comes back as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetInputVolumeLevelRequest(
    private val outputId: Int,
    private val inputId: Int,
    private val volumeLevel: Int
) : (CPPGetRequestDSL<Int>) -> Unit {


    override fun invoke(cppSetRequestDSL: CPPGetRequestDSL<Int>) {
        cppSetRequestDSL.setFeature(Features.Routing)
        cppSetRequestDSL.setFunction(Features.Routing.Functions.SET_INPUT_VOLUME_LEVEL)
        // These three are added as plain Int values, not bytes, so their width on the wire is
        // whatever CPPDataPacker.add(Int) produces.
        cppSetRequestDSL.setData(CPPDataPacker()
            .add(outputId)
            .add(inputId)
            .add(volumeLevel)
            .build())
        // Without this parser the caller would get no Int from the reply payload.
        cppSetRequestDSL.setParser(SetInputVolumeLevelParser)
    }
}
