/*
 * Data holder of six Int settings, three required and three triggered, covering battery and
 * remote.
 */
package com.garnelix.ue.centurion.ota

data class OTAPrerequistics(
        var requiredBatteryLevel: Int,
        var requiredRemoteConnected: Int,
        var requiredRemoteDocked:  Int,
        var triggeredBatteryLevel: Int,
        var triggeredRemoteDisConnected: Int,
        var triggeredRemoteUnDocked : Int
)
