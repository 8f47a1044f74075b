package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Provides request info for list of profile EQ profiles
 *
 * @param equalizerId equalizer(set) id
 * @param profileId profile id
 *
 */
internal class EQProfileListRequest(private val equalizerId: Int, private val profileId: Int) : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<Int>>) {
        execute.run {
            feature = Features.EQSet
            function = Features.EQSet.Functions.GET_EQ_PROFILES_LIST
            // Unlike EQRequest, the ids reach the packer as Int without toByte, so the Int
            // overload of add sets their encoded width.
            data = CPPDataPacker().add(equalizerId).add(profileId).build()
            parser = EQProfileListParser
        }
    }
}
