/*
 * Pairs each cached property's key string with a CacheType; every entry here uses the Long tier,
 * which has a two-minute timeout.
 */
package com.garnelix.ue.centurion.cache

enum class CacheProperty constructor(val key : String, val type : CacheType) {
    NAME("Name", CacheType.Long),
    BLE_SETTING("BLE setting", CacheType.Long),
    EARCON("Earcon ", CacheType.Long),
    EQ("EQ ", CacheType.Long),
    SMART_EQ("Smart EQ ", CacheType.Long),
    ACTIVE_SOURCE("ActiveSource", CacheType.Long),

}
