/*
 * Sets the cache options for the audio mix count request: permanent storage, checking and updating
 * enabled, and a fixed name.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.CacheType
import com.garnelix.ue.centurion.cpp.dsl.CacheDSL

internal object NumberOfAudioMixesCache : (CacheDSL) -> Unit {
    override fun invoke(dsl: CacheDSL) {
        dsl.check = true
        dsl.update = true
        // This string is spelled the same as the GET_NUMBER_OF_AUDIO_MIXES function constant, the
        // function whose result is cached.
        dsl.name = "GET_NUMBER_OF_AUDIO_MIXES"
        dsl.type = CacheType.Permanent
    }
}
