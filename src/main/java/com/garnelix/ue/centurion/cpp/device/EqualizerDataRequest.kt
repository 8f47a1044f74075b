/*
 * Builds a get request for one equalizer within a profile, and EqualizerDataParser decodes the
 * reply into a MixAmpEqualizer.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.MixAmpEqualizer

internal class EqualizerDataRequest(private val equalizerId: Int, private val profileId: Int) : (CPPGetRequestDSL<MixAmpEqualizer>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<MixAmpEqualizer>) {
        with(request) {
            feature = Features.EQSet
            function = Features.EQSet.Functions.GET_EQUALIZER_DATA
            // equalizerId is packed first, then profileId; toByte keeps only the low 8 bits, so an
            // id of 300 is sent as 44.
            data = CPPDataPacker()
                    .add(equalizerId.toByte())
                    .add(profileId.toByte())
                    .build()
            parser = EqualizerDataParser
        }
    }
}
