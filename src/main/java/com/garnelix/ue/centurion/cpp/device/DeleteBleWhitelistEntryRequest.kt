/*
 * Builds a set request for the MixAmpProBLEWhitelist delete-entry function whose payload is the
 * uuid string encoded as ASCII.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class DeleteBleWhitelistEntryRequest(private val uuid: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.MixAmpProBLEWhitelist)
        request.setFunction(Features.MixAmpProBLEWhitelist.Functions.DELETE_BLE_WHITELIST_ENTRY)

        // The general DataPacker is used here instead of CPPDataPacker, and no length prefix is
        // written, so the uuid bytes make up the whole payload.
        val data = DataPacker()
            .add(uuid.toByteArray(Charsets.US_ASCII))
            .build()
        request.setData(data)
    }

}
