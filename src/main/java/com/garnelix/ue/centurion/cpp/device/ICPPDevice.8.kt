package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device

/**
 * Declares no members of its own; only narrows the Device type.
 */
interface ICPPDevice : Device
