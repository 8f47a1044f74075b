/*
 * Immutable record of one chain member change event with member ID and name.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProChainMemberChangeEventInfo (
    val joinedOrLeft: Int,
    val memberID: Int,
    val deviceNameLength: Int,
    val deviceName: String
)
