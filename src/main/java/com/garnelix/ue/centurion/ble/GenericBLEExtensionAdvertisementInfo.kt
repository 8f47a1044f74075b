package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.MAC

/**
 * Fields of the extension advertisement format.
 */
open class GenericBLEExtensionAdvertisementInfo(
    val productId: Int,
    val color: Int,
    val flag: Int,
    val macAddress: MAC
)
