/*
 * Fills a get-request DSL that asks the LogiVoiceEQ feature for the friendly name of one EQ slot
 * of an instance and decodes the reply into an AdvanceParaEQNameInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class CPPDeviceGetLogiVoiceEQFriendlyName(
    private val instance: Int,
    private val eqIndex: Int
) : (CPPGetRequestDSL<AdvanceParaEQNameInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<AdvanceParaEQNameInfo>) {
        execute.apply {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_EQ_FRIENDLY_NAME
            // The payload is built with the utils DataPacker, not CPPDataPacker, in the order
            // instance then eqIndex, each cut to one byte.
            data = DataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            parser = CPPDeviceGetLogiVoiceEQFriendlyNameParser
        }
    }
}
