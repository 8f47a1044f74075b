/*
 * Fills in a CacheDSL for the firmware version reply, turning on its check and update flags,
 * naming the entry GET_FIRMWARE_VERSION and marking it permanent.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object FirmwareVersionCache : (CacheDSL) -> Unit {
    override fun invoke(cache: CacheDSL) {
        with(cache) {
            check = true
            update = true
            name = "GET_FIRMWARE_VERSION"
            type = CacheType.Permanent
        }
    }
}
