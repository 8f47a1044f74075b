package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Root GET_FEATURE: asks the device which index it gave the feature [featureId]. The reply is the
 * index, the feature type and the feature version, one byte each.
 */
internal fun featureRequest(featureId: Int): CPPGetRequestDSL<FeatureInfo>.() -> Unit = {
    feature = Features.Root
    function = Features.Root.Functions.GET_FEATURE
    data = CPPDataPacker().add(featureId.toShort()).build()
    parser = FeatureParser
}

internal object FeatureParser : (ByteArray) -> FeatureInfo {
    override fun invoke(payload: ByteArray): FeatureInfo {
        val unpacker = CPPDataUnpacker(payload)
        return FeatureInfo(unpacker.unsignedByte.toInt(), unpacker.unsignedByte.toInt(), unpacker.unsignedByte.toInt())
    }
}
