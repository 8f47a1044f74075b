/*
 * Holds the id of one blocked daisy-chain member as decoded from a blocked-members list.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProDaisyChainBlockedMembersInfo(val memberId: Int)
