/*
 * Turns a connection-changed payload into a ConnectedDongleID. This class offers only the
 * companion function and does not implement IResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.dongle.ConnectedDongleID
import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber

class DongleConnectionChangedResponseParcel {

    companion object {
        fun parcePayload(bytes: ByteArray): ConnectedDongleID {
                // The whole payload becomes the id, as the toFancyHexString text with every space
                // and square bracket removed.
                val dongleId = bytes.toFancyHexString().
                    replace(" ","").
                    replace("[","").
                    replace("]","")
                Timber.d("DongleConnectionChangedResponseParcel  connected ID $dongleId")
                return ConnectedDongleID(dongleId)

        }
    }
}
