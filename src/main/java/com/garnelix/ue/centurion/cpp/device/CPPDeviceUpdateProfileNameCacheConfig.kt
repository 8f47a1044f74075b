package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

/**
 * Sets the cache options for the rename request: check and update are both on, and the entry is
 * named "RENAME_PROFILE" with the Permanent type.
 */
internal object CPPDeviceUpdateProfileNameCacheConfig : (CacheDSL) -> Unit {
    override fun invoke(cache: CacheDSL) {
        cache.check = true
        cache.update = true
        cache.name = "RENAME_PROFILE"
        cache.type = CacheType.Permanent
    }
}
