/*
 * Sets both the update and check flags of the cache DSL, and names the cache entry with the key
 * and type of the SMART_EQ cache property.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheProperty
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

object SmartEQStateCache : (CacheDSL) -> Unit {
    override fun invoke(dsl: CacheDSL) {
        dsl.apply {
            update = true
            check = true
            name = CacheProperty.SMART_EQ.key
            type = CacheProperty.SMART_EQ.type
        }
    }
}
