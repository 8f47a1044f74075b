/*
 * Holds a discovered peer's member id and chain id for change events.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProDiscoveredPeerChangeEventInfo(val memberId: Int, val chainId: Int)
