/*
 * Builds a ProfileSet rename request that returns an Int result. The request packs the profile id
 * and new name, decodes the reply with the rename parser, and applies the rename cache settings.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceUpdateProfileNameAction(
    private val profileId: Int,
    private val newName: String
) : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.ProfileSet
        execute.function = Features.ProfileSet.Functions.RENAME_PROFILE
        // The id is added before the name, so the payload holds the profile id first and the new
        // name after it.
        execute.data = CPPDataPacker().add(profileId).add(newName).build()
        execute.parser = CPPDeviceUpdateProfileNameParser
        execute.cache(CPPDeviceUpdateProfileNameCacheConfig)
    }
}
