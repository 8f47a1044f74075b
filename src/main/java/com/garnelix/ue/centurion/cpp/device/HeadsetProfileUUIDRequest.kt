/*
 * Builds a get request for the UUID of the profile at profileIndex.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID

internal class HeadsetProfileUUIDRequest(private val profileIndex: Int) : (CPPGetRequestDSL<HeadsetProfileUUID>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<HeadsetProfileUUID>) {
        with(request) {
            feature = Features.HeadsetProfile
            function = Features.HeadsetProfile.Functions.GET_HEADSET_PROFILE_UUID
            // The same index is sent as one byte, keeping only its low 8 bits, and is also handed
            // to a new HeadsetProfileUUIDParser, so the request and the parse use the same index.
            data = CPPDataPacker().add(profileIndex.toByte()).build()
            parser = HeadsetProfileUUIDParser(profileIndex)
        }
    }
}
