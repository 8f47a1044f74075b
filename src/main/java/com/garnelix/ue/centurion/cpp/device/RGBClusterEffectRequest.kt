/*
 * Fills a get-request DSL that reads the effect of one RGB cluster. It selects the on-board
 * effects feature and its get-cluster-effect function, sends the cluster index as the request
 * data, and attaches RGBClusterEffectParser to decode the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.RGBClusterEffectData
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class RGBClusterEffectRequest(private val clusterIndex: Int) :
    (CPPGetRequestDSL<RGBClusterEffectData>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<RGBClusterEffectData>) {
        dsl.apply {
            feature = Features.RGBOnBoardEffects
            function = Features.RGBOnBoardEffects.Functions.GET_RGBCLUSTER_EFFECT
            // The index is packed as a single byte. toByte keeps only the low eight bits, so an
            // index of 256 would be sent as 0.
            data = CPPDataPacker().add(clusterIndex.toByte()).build()
            parser = RGBClusterEffectParser
        }
    }
}
