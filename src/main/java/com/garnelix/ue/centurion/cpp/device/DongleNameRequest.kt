package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse

/**
 * Provides request info to get the name of a connected dongle.
 * @param index device index that is used to understand for which device the request belongs to.
 *
 */
internal class DongleNameRequest(private val index: Int) : (CPPGetRequestDSL<DongleSelectResponse>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<DongleSelectResponse>) {
        execute.run {
            feature = Features.DongleSelect
            function = Features.DongleSelect.Functions.GET_DONGLE_NAME
            // The index is sent as a single byte. toByte keeps only the low 8 bits, so 300 goes
            // out as 44 and 255 as 0xFF.
            data = CPPDataPacker()
                .add(index.toByte())
                .build()
            parser = DongleNameParser
        }
    }
}
