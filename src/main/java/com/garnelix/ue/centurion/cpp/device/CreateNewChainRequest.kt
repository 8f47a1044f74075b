/*
 * Builds a set request for the MixAmpProChainManagement create-chain function. It packs the chain
 * settings, a device name and a password into one payload. No parser is set, so nothing is read
 * from the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CreateNewChainRequest(
    private val memberLimit: Int,
    private val color: Int,
    private val deviceNameStringLength: Int,
    private val deviceName: String,
    private val passwordStringLength: Int,
    private val password: String
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.MixAmpProChainManagement)
        request.setFunction(Features.MixAmpProChainManagement.Functions.CREATE_CHAIN)

        // Each number is cut to one byte with toByte, so a memberLimit of 300 goes out as 44. The
        // two length fields are sent as given, not taken from the UTF-8 arrays, which can be
        // longer than the character count for non-ASCII text.
        val data = CPPDataPacker()
            .add(memberLimit.toByte())
            .add(color.toByte())
            .add(deviceNameStringLength.toByte())
            .add(deviceName.toByteArray(Charsets.UTF_8))
            .add(passwordStringLength.toByte())
            .add(password.toByteArray(Charsets.UTF_8))
            .build()
        request.setData(data)
    }
}
