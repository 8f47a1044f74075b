/*
 * Cache settings used by the mixer set request: a permanent cache entry named
 * SET_MIXAMP_PRO_MIXER, with check and update both switched on.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal val MixAmpProMixerCacheSettings: (CacheDSL) -> Unit = {
    it.check = true
    it.update = true
    it.name = "SET_MIXAMP_PRO_MIXER"
    it.type = CacheType.Permanent
}
