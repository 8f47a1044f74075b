/*
 * Asks the device for its CPP protocol version and parses the two reply bytes into ProtocolInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ProtocolInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Root GET_PROTOCOL_VERSION: major and minor version, one byte each.
 */
internal object GetProtocolVersionRequest : (CPPGetRequestDSL<ProtocolInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<ProtocolInfo>) {
        dsl.feature = Features.Root
        dsl.function = Features.Root.Functions.GET_PROTOCOL_VERSION
        // The major version is read before the minor because Kotlin evaluates arguments left to
        // right.
        dsl.parser = { CPPDataUnpacker(it).run { ProtocolInfo(unsignedByte.toInt(), unsignedByte.toInt()) } }
    }
}
