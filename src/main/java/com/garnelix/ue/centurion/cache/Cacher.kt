/*
 * Keeps an in-memory map from keys to entities whose entries expire lazily: a read compares the
 * entry's age with its type's timeout and removes the entry once it is stale. Writes and removals
 * take a fair lock.
 */
package com.garnelix.ue.centurion.cache

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Cacher{
    private var protectionLock : ReentrantLock = ReentrantLock(true)

    private val cacheMap = mutableMapOf<String, CacheEntity<*>>()

    inline fun <reified R> get(key:String): R? {
        val data = getEntity(key)?.data
        // A value of some type other than R yields null, as does a missing or expired key.
        return if(data is R) data else null
    }

    fun getEntity(key: String): CacheEntity<*>? {
        var data: CacheEntity<*>? = cacheMap[key]
        data?.also {
            // The entry's time must be on the System.currentTimeMillis scale, and an age equal to
            // the timeout already counts as expired; for example, a Short entry stored at t=1000
            // is dropped on a read at t=3000.
            if(System.currentTimeMillis() - it.time >= it.type.timeout) {
                clearEntity(key)
                data = null
            }
        }

        return data
    }

    fun clearEntity(key: String) {
        protectionLock.withLock {
            cacheMap.remove(key)
        }
    }

    fun updateEntity(key: String, type: CacheType, time: Long, data: Any) {
        protectionLock.withLock {
            cacheMap[key] = CacheEntity(type, time, data)
        }
    }
}
