package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ModulesResponseParcel
import com.garnelix.ue.centurion.modules.Module

/**
 * The [ModuleDataParser] is a parser function for the response of [ModuleDataRequest]
 *
 */
object ModuleDataParser : (ByteArray) -> Module {
    /**
     * Builds one Module from the whole payload, unlike ModulesListParser, which returns a list.
     */
    override fun invoke(payload: ByteArray): Module =
        ModulesResponseParcel.buildFromPayData(payload)
}
