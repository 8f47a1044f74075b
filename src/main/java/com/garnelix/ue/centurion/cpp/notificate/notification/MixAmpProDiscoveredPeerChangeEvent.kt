/*
 * Wraps the peer info that MixAmpProDaisyChainPeersResponseParcel.parcePayload reads from the
 * whole payload in a MixAmpProDiscoveredPeerChangeEvent. No bytes are read here, and
 * mixAmpProPeersInfo is a var, so holders can replace it.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProDaisyChainPeersResponseParcel
import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProDiscoveredPeerChangeEvent(var mixAmpProPeersInfo: MixAmpProDaisyChainPeersInfo) :
    INotification {


    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProDiscoveredPeerChangeEvent {
            val peerInfo = MixAmpProDaisyChainPeersResponseParcel.parcePayload(data)
            return MixAmpProDiscoveredPeerChangeEvent(peerInfo)
        }
    }
}
