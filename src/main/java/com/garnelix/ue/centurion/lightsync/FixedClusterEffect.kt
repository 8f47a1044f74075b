/*
 * Holds one mutable integer red, green and blue triple, with generated equality and copy.
 */
package com.garnelix.ue.centurion.lightsync

data class FixedClusterEffect (
    var red: Int,
    var green: Int,
    var blue: Int
)
