/*
 * Pairs two mutable integers, customEffectMaxLength and count, with value-based equality.
 */
package com.garnelix.ue.centurion.lightsync

data class GetRGBInfo(
    var customEffectMaxLength: Int,
    var count: Int
)
