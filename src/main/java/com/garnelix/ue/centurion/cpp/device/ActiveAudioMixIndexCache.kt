/*
 * Sets the cache options for the active audio mix index request: checked and updated, stored
 * permanently under a fixed name.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object ActiveAudioMixIndexCache : (CacheDSL) -> Unit {
    override fun invoke(dsl: CacheDSL) {
        dsl.check = true
        dsl.update = true
        dsl.name = "GET_ACTIVE_AUDIO_MIX_INDEX"
        dsl.type = CacheType.Permanent
    }
}
