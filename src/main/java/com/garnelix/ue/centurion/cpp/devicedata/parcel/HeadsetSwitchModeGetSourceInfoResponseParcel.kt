/*
 * Decodes a switch-mode source info reply into one GetSourceInfoResponse per source, numbering
 * sources by their position in the reply. The layout is a count byte followed by four bytes per
 * source: a state byte and three type bytes.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse
import timber.log.Timber

class HeadsetSwitchModeGetSourceInfoResponseParcel :
    IResponseParcel<ArrayList<GetSourceInfoResponse>> {

    override fun parcel(bytes: ByteArray): ArrayList<GetSourceInfoResponse> {
        return parseGetSourceInfoPayload(bytes)
    }

    companion object {

        fun parseGetSourceInfoPayload(bytes: ByteArray): ArrayList<GetSourceInfoResponse> {

            val unpacker = CPPDataUnpacker(bytes)
            Timber.d("Data " + unpacker)
            val sourceCount = unpacker.unsignedByte.toInt()
            val listOfSourceDetails: ArrayList<GetSourceInfoResponse> = ArrayList()

            for (i in 0 until sourceCount) {
                val sourceState = unpacker.unsignedByte.toInt()
                val sourceTypeList = ArrayList<Int>()
                // Each source carries three type bytes
                for (y in 0 until 3) {
                    // Converting through Byte makes values above 127 negative, so 0xFF is stored
                    // as -1.
                    sourceTypeList.add(unpacker.unsignedByte.toByte().toInt())
                }
                // The loop index becomes the source number, so order in the payload matters.
                listOfSourceDetails.add(GetSourceInfoResponse(i, sourceState, sourceTypeList))
            }

            return listOfSourceDetails
        }
    }
}
