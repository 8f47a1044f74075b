/*
 * Builds a GET_WHITELIST_NAME get request on MixAmpProBLEWhitelist. It sends the UUID string's
 * bytes and decodes the reply with WhitelistNameParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class WhitelistNameGetRequest(val uuid: String): (CPPGetRequestDSL<String>) -> Unit{
    override fun invoke(execute: CPPGetRequestDSL<String>) {
        execute.run {
            feature = Features.MixAmpProBLEWhitelist
            function = Features.MixAmpProBLEWhitelist.Functions.GET_WHITELIST_NAME
            // The UUID goes in as raw US-ASCII bytes, one byte per character, with no length byte
            // added here.
            data = DataPacker()
                .add(uuid.toByteArray(Charsets.US_ASCII))
                .build()
            parser = WhitelistNameParser
        }
    }
}
