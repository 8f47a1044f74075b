/*
 * Builds a CHAIN_CHANGE_PARAMS set request on MixAmpProChainManagement. It packs the member count,
 * the color, the device name and the password, with each string preceded by a length byte supplied
 * by the caller.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class MixAmpProChainChangeParamsSetRequest(
    private val memberCount: Int,
    private val color: Int,
    private val deviceNameLength: Int,
    private val deviceName: String,
    private val passwordLength: Int,
    private val password: String
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.CHAIN_CHANGE_PARAMS

            // Each Int is cut to one byte by toByte, so color 0x1FF is sent as 0xFF. The length
            // bytes come from the constructor, not from the encoded UTF-8 strings.
            data = CPPDataPacker()
                .add(memberCount.toByte())
                .add(color.toByte())
                .add(deviceNameLength.toByte())
                .add(deviceName.toByteArray(Charsets.UTF_8))
                .add(passwordLength.toByte())
                .add(password.toByteArray(Charsets.UTF_8))
                .build()
        }
    }
}
