/*
 * Builds the SourceControl requests: three reads that turn reply codes into ChannelSource values,
 * and one write that sends a source's code. The available-sources reply is a count byte followed
 * by that many code bytes, each read unsigned, so 02 01 03 yields a list of two sources.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ChannelSource
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * The requests of the SourceControl feature that CPPDevice calls, named as it calls them.
 */

internal val getAvailableSourcesBlock: CPPGetRequestDSL<List<ChannelSource>>.() -> Unit = {
    feature = Features.SourceControl
    function = Features.SourceControl.Functions.GetAvailableSources
    parser = { CPPDataUnpacker(it).run { List(unsignedByte) { ChannelSource.fromCode(unsignedByte) } } }
}

/**
 * Reads one byte through ByteResponseParcel and maps it with ChannelSource.fromCode.
 */
internal val getActiveSourceBlock: CPPGetRequestDSL<ChannelSource>.() -> Unit = {
    feature = Features.SourceControl
    function = Features.SourceControl.Functions.GetActiveSource
    parser = { ChannelSource.fromCode(ByteResponseParcel.parcePayload(it)) }
}

/**
 * Only the low eight bits of the code are sent.
 */
internal fun setActiveSourceBlock(source: ChannelSource): CPPSetRequestDSL.() -> Unit = {
    feature = Features.SourceControl
    function = Features.SourceControl.Functions.SetActiveSource
    data = CPPDataPacker().add(source.code.toByte()).build()
}

/**
 * Parsed exactly like the active source; only the function differs.
 */
internal val getCurrentSourceBlock: CPPGetRequestDSL<ChannelSource>.() -> Unit = {
    feature = Features.SourceControl
    function = Features.SourceControl.Functions.GetCurrentSource
    parser = { ChannelSource.fromCode(ByteResponseParcel.parcePayload(it)) }
}
