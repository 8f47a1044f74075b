/*
 * Decodes a raw response payload into a list of Ints through IntegerResponseParcel.parsePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

object MixAmpProEQProfileListParser :
    Function1<ByteArray, List<Int>> {
    override fun invoke(it: ByteArray): List<Int> = IntegerResponseParcel.parsePayload(it)
}
