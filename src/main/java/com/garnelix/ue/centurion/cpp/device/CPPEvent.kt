package com.garnelix.ue.centurion.cpp.device

/**
 * An event of a CPP feature: a notification (swId 0) whose function half byte carries this id.
 */
interface CPPEvent {
    val id: Int
    val minSupportedVersion: Int
}
