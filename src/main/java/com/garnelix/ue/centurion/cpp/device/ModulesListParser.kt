package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ModulesResponseParcel
import com.garnelix.ue.centurion.modules.Module

/**
 * The [ModulesListParser] is a parser function for the response of the
 * [ModulesListRequest]
 *
 */
object ModulesListParser : (ByteArray) -> List<Module> {
    /**
     * Uses the same parcel as ModuleDataParser, but through its parsePayload entry point, which
     * returns a list.
     */
    override fun invoke(payload: ByteArray): List<Module> =
        ModulesResponseParcel.parsePayload(payload)
}
