package com.garnelix.ue.centurion.profile

/**
 * Holds a profile index and its corresponding UUID.
 *
 * @property profileIndex Profile index.
 * @property uuid UUID for the profile index.
 */
open class HeadsetProfileUUID(
    val profileIndex: Int,
    val uuid: String
)
