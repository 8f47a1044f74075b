/*
 * Sets the cache options that PreviousConnectedDevicesRequest applies: check and update are both
 * enabled, and entries use a fixed name with the Permanent cache type.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

/**
 * Permanent cache settings for the previous connected devices list.
 */
internal object PreviousConnectedDevicesCache : (CacheDSL) -> Unit {
    override fun invoke(request: CacheDSL) {
        request.apply {
            check = true
            update = true
            this.name = "GET_PREVIOUS_CONNECTED_DEVICES"
            this.type = CacheType.Permanent
        }
    }
}
