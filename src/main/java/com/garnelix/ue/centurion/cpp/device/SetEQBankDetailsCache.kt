/*
 * Configures the cache for the EQ bank details request with check and update switched on, under a
 * fixed name, as a permanent entry.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object SetEQBankDetailsCache : (CacheDSL) -> Unit {
    override fun invoke(cache: CacheDSL) {
        cache.check = true
        cache.update = true
        cache.name = "SET_EQ_BANK_DETAILS"
        cache.type = CacheType.Permanent
    }
}
