/*
 * Supplies the cache settings that SetMixAmpProMixerVolumeRequest hands to request.cache: checking
 * and updating are switched on, the cache type is permanent, and the name matches the volume-set
 * function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object MixAmpProMixerVolumeCache : (CacheDSL) -> Unit {
    override fun invoke(cacheDSL: CacheDSL) {
        cacheDSL.apply {
            check = true
            update = true
            name =  "SET_MIXAMP_PRO_MIXER_VOLUME"
            type = CacheType.Permanent
        }
    }
}
