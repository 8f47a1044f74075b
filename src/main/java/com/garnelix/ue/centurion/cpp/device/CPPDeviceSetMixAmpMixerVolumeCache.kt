/*
 * Cache rules for the mixer volume request, matching the set-mixer rules except for the entry name
 * SET_MIXAMP_MIXER_VOLUME.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object CPPDeviceSetMixAmpMixerVolumeCache : (CacheDSL) -> Unit {
    override fun invoke(cache: CacheDSL) {
        cache.check = true
        cache.update = true
        cache.name = "SET_MIXAMP_MIXER_VOLUME"
        cache.type = CacheType.Permanent
    }
}
