/*
 * Builds a GET_INFO get request on VolumeSet with no data assigned. VolumeInfoParser turns the
 * reply's first byte into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object VolumeInfoGetRequest : (CPPGetRequestDSL<Int>) -> Unit {


    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.run {
            feature = Features.VolumeSet
            function = Features.VolumeSet.Functions.GET_INFO
            parser = VolumeInfoParser
        }

    }
}
