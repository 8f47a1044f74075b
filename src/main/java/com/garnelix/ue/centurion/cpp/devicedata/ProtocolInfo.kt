package com.garnelix.ue.centurion.cpp.devicedata

/**
 * The reply to Root GET_PROTOCOL_VERSION.
 */
data class ProtocolInfo(val major: Int, val minor: Int)
