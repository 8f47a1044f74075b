/*
 * Pairs a submodule index with a flag saying whether it is available.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class ElvoroSubmodule(
    val index: Int,
    val isAvailable: Boolean
)
