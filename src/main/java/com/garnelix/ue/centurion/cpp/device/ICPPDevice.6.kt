package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device

/**
 * Declares no members of its own; it only inherits everything from Device.
 */
interface ICPPDevice: Device {

}
