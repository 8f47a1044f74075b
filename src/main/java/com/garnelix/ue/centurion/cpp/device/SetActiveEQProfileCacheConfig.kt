/*
 * Turns on both the check and update flags for a permanent cache entry named SET_ACTIVE_EQ.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object SetActiveEQProfileCacheConfig : (CacheDSL) -> Unit {

    override fun invoke(cache: CacheDSL) {
        cache.check = true
        cache.update = true
        cache.name = "SET_ACTIVE_EQ"
        cache.type = CacheType.Permanent
    }
}
