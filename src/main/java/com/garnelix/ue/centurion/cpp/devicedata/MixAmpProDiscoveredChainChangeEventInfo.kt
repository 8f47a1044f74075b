/*
 * Carries the id reported by a discovered-chain change event.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProDiscoveredChainChangeEventInfo(val id: Int)
