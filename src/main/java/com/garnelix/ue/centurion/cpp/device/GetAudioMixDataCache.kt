/*
 * Fills a CacheDSL: both check and update are on, the entry is named GET_AUDIO_MIX_DATA, and its
 * type is CacheType.Permanent.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object GetAudioMixDataCache : (CacheDSL) -> Unit {
    override fun invoke(cache: CacheDSL) {
        with(cache) {
            check = true
            update = true
            name = "GET_AUDIO_MIX_DATA"
            type = CacheType.Permanent
        }
    }
}
