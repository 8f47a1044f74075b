/*
 * Parses the SmartEQ reply into SmartEQInfo, and builds both the set request that turns SmartEQ on
 * or off and a cache rule that goes with that request. After a set, the rule patches the stored
 * SMART_EQ entry in place, so the cache holds the new state without a fresh read.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cache.Cacher
import com.garnelix.ue.centurion.cache.CacheProperty
import com.garnelix.ue.centurion.cpp.devicedata.SmartEQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.messaging.CacheUpdateRule

internal object SmartEQStateParser : (ByteArray) -> SmartEQInfo {
    override fun invoke(payload: ByteArray): SmartEQInfo = SmartEQInfo.buildFromPayload(payload)
}

/**
 * The flag's byte form is left to CPPDataPacker.add(Boolean).
 */
internal fun setSmartEQStateBlock(enabled: Boolean): CPPSetRequestDSL.() -> Unit = {
    feature = Features.SmartEQ
    function = Features.SmartEQ.Functions.SET_SMART_EQ_STATE
    data = CPPDataPacker().add(enabled).build()
}

/**
 * Once the device took the new state, the kept SMART_EQ reply (SmartEQStateRequest's cache) shows it.
 */
internal fun setSmartEQStateCacheRule(enabled: Boolean): CacheUpdateRule<Unit> = { _, cacher: Cacher ->
    cacher.get<SmartEQInfo>(CacheProperty.SMART_EQ.key)?.let {
        // If no entry is cached, nothing is written; otherwise copy keeps every other field,
        // changes only on, and stamps the current time.
        cacher.updateEntity(CacheProperty.SMART_EQ.key, CacheProperty.SMART_EQ.type, System.currentTimeMillis(), it.copy(on = enabled))
    }
}
