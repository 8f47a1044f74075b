package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * One feature as the device reports it. In the feature table index holds the feature id; the reply
 * to Root GET_FEATURE carries the device's index for the asked feature in it.
 */
data class FeatureInfo(
    val index: Int,
    val type: Int = 0,
    val version: Int = 1,
    val isFeatureGettable: Int = 1,
    val isFeatureSettable: Int = 1
) {

    /**
     * A feature list entry: the feature id and whether it can be read and written.
     */
    constructor(id: Short, isFeatureGettable: Int, isFeatureSettable: Int) :
            this(id.toInt() and 0xFFFF, isFeatureGettable = isFeatureGettable, isFeatureSettable = isFeatureSettable)

    val name: String
        get() = Features.getFeature(index)?.name?.trim() ?: "0x%04X".format(index)
}
