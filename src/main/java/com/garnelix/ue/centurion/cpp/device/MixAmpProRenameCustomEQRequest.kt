/*
 * Builds a set request on the MixAmpPro mixer EQ feature that renames a custom EQ. The payload is
 * an identifier byte, then a length byte, then the name encoded as ASCII.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class MixAmpProRenameCustomEQRequest(
    private val customEQName: String,
    private val identifier: Int,
    private val customEQNameLength: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMixerEQ
        execute.function = Features.MixAmpProMixerEQ.Functions.RENAME_CUSTOM_EQ

        // US_ASCII gives one byte per character, and any character outside ASCII becomes a
        // replacement byte rather than failing.
        val customEQByteArray: ByteArray = customEQName.toByteArray(charset = Charsets.US_ASCII)
        // The length byte comes from customEQNameLength, not from the encoded array's size, so the
        // caller must keep the two matched; for example, "Bass" with length 4 packs the
        // identifier, 4, then four bytes.
        execute.data = DataPacker()
            .add(identifier.toByte())
            .add(customEQNameLength.toByte())
            .add(customEQByteArray)
            .build()
    }
}
