/*
 * Configures a DongleSelect get request for the paired dongle count. PairedDongleCountParser reads
 * the count as one unsigned byte and widens it to an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetPairedDongleCountRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.DongleSelect
        dsl.function = Features.DongleSelect.Functions.GET_PAIRED_DONGLE_COUNT
        dsl.parser = PairedDongleCountParser
    }
}
