/*
 * Builds an EQInfo from a raw response payload via EQInfo.buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo

object MixAmpProEQProfileParser : Function1<ByteArray, EQInfo> {
    override fun invoke(it: ByteArray) = EQInfo.buildFromPaydata(it)
}
