/*
 * Builds the HeadsetOTA requests for a firmware transfer: start, file header, image data, end of
 * file and abort. Start and abort carry no data. The header and image data requests send the
 * payload followed by crc as 16 bits. The header, data and EOF requests each parse a result from
 * the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.FileHeaderInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * The requests of the HeadsetOTA feature that CPPDevice calls, named as it calls them.
 */

internal val startOTABlock: CPPSetRequestDSL.() -> Unit = {
    feature = Features.HeadsetOTA
    function = Features.HeadsetOTA.Functions.START_OTA
}

/**
 * crc goes out through toShort, which keeps only its low 16 bits, so 0x12345 is sent as 0x2345.
 * The reply's first byte is read first; a two-byte value follows only when the reply is longer
 * than two bytes, and 0 is used otherwise.
 */
internal fun sendFileHeaderBlock(payload: ByteArray, crc: Int): CPPGetRequestDSL<FileHeaderInfo>.() -> Unit = {
    feature = Features.HeadsetOTA
    function = Features.HeadsetOTA.Functions.SEND_FILE_HEADER
    data = CPPDataPacker().add(payload).add(crc.toShort()).build()
    parser = { CPPDataUnpacker(it).run { FileHeaderInfo(unsignedByte, if (it.size > 2) getUShort() else 0) } }
}

/**
 * Same framing as sendFileHeaderBlock; the reply is reduced to one Int by ByteResponseParcel.
 */
internal fun downloadImageDataBlock(payload: ByteArray, crc: Int): CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.HeadsetOTA
    function = Features.HeadsetOTA.Functions.DOWNLOAD_IMG_DATA
    data = CPPDataPacker().add(payload).add(crc.toShort()).build()
    parser = { ByteResponseParcel.parcePayload(it) }
}

internal val sendEOFBlock: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.HeadsetOTA
    function = Features.HeadsetOTA.Functions.SEND_EOF
    parser = { ByteResponseParcel.parcePayload(it) }
}

internal val abortOTABlock: CPPSetRequestDSL.() -> Unit = {
    feature = Features.HeadsetOTA
    function = Features.HeadsetOTA.Functions.ABORT_OTA
}
