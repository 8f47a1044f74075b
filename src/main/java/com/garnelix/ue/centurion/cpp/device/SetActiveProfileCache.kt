package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

/**
 * Set active profile cache is used for caching the set active profile request.
 */

internal object SetActiveProfileCache : (CacheDSL) -> Unit {
    /**
     * Turns on both cache check and update, kept as Permanent under this name.
     */
    override fun invoke(cache: CacheDSL) {
        cache.check = true
        cache.update = true
        cache.name = "SET_ACTIVE_PROFILE"
        cache.type = CacheType.Permanent
    }
}
