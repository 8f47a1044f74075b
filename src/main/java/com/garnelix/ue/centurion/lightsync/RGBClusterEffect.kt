/*
 * Ties a cluster index and effect ID to a mutable list of string parameters; equality compares the
 * list contents.
 */
package com.garnelix.ue.centurion.lightsync

data class RGBClusterEffect (
    var clusterIndex: Int,
    var effectID: Int,
    var clusterEffectInfo: ArrayList<String>
)
