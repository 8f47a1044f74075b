/*
 * Simple holder for a compatible device's image id, name, and type label.
 */
package com.peltedex.scorpius.common.model

data class CompatibleDeviceModel(var deviceImage: Int?, var deviceName: String?, var deviceType: String?)
