/*
 * Holds one cached value together with the CacheType and timestamp that Cacher uses to decide when
 * it has expired.
 */
package com.garnelix.ue.centurion.cache

class CacheEntity<T : Any>(
        val type : CacheType,
        val time: Long,
        val data: T
)
