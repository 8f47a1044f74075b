package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device

/**
 * Declares no members of its own; every member comes from Device.
 */
interface ICPPDevice : Device {
}
