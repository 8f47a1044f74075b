/*
 * Builds a set request on the multi-host control feature that asks to take control of the device,
 * with the given id bytes as its data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Request that ask to use multi-host control of the device.
 */
internal class RequestMultiHostControlRequest(
    private val id: ByteArray
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MultiHostControl
        execute.function = Features.MultiHostControl.Functions.REQUEST_CONTROL
        // Only id is added to the packer; no module, length or other field is written here.
        execute.data = CPPDataPacker()
            .add(id)
            .build()
    }
}
