/*
 * Fills a get request on the AdvanceVolumeSet feature with GET_VOLUME, assigning no data; it
 * differs from GetAdvanceVolumeInfoRequest in that function, in GetAdvanceVolumeParser and in the
 * List<AdvanceGetVolume> result.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.volume.AdvanceGetVolume

internal object GetAdvanceVolumeRequest: (CPPGetRequestDSL<List<AdvanceGetVolume>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<AdvanceGetVolume>>) {
        with(execute) {
            feature = Features.AdvanceVolumeSet
            function = Features.AdvanceVolumeSet.Functions.GET_VOLUME
            parser = GetAdvanceVolumeParser
        }
    }
}
