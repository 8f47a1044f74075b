package com.garnelix.ue.centurion.cpp.device

/**
 * A function of a CPP feature: its id in the high half byte of the message, and the lowest feature
 * version the device must report for the function to be sent.
 */
interface CPPFunction {
    val id: Int
    val minSupportedVersion: Int
}
