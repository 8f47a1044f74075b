package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * FeatureSet GET_FEATURE_ID: one page of the feature table from [startIndex] on. The reply is the
 * number of entries in the page, then per entry the feature id (two bytes), its type and its
 * version; the entry at position i of the page has the index startIndex + i.
 */
internal fun featuresRequest(startIndex: Int): CPPGetRequestDSL<List<FeatureInfo>>.() -> Unit = {
    feature = Features.FeatureSet
    function = Features.FeatureSet.Functions.GET_FEATURE_ID
    data = CPPDataPacker().add(startIndex.toByte()).build()
    parser = FeatureListParser
}

internal object FeatureListParser : (ByteArray) -> List<FeatureInfo> {
    override fun invoke(payload: ByteArray): List<FeatureInfo> {
        val unpacker = CPPDataUnpacker(payload)
        return List(unpacker.unsignedByte.toInt()) {
            FeatureInfo(unpacker.short.toInt() and 0xFFFF, unpacker.unsignedByte.toInt(), unpacker.unsignedByte.toInt())
        }
    }
}
