/*
 * Template cache of per-device info keyed by address string. Subclasses supply the backing map and
 * react to changes, and the MAC overloads forward using address.address. Every map access happens
 * under one fair lock, and the update and remove hooks run while that lock is still held, so a
 * hook must not wait on another thread that uses this cache.
 */
package com.garnelix.ue.centurion.utils

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

abstract class IDeviceInfoCacher<T>
{
  data class CacheData<T>(var info: T, var updateTime: Long = 0)

  fun get(address: MAC): CacheData<T>? = get(address.address)

  fun get(address: String): CacheData<T>? = protectionLock.withLock {
    getMap()[address]
  }

  fun remove(address: String): Boolean = protectionLock.withLock {
    // The hook fires even when no entry existed; the returned Boolean reports whether one was
    // removed.
    getMap().remove(address).also {
      onCacheRemove(address)
    } != null
  }

  fun remove(address: MAC): Boolean = remove(address.address)

  fun set(address: MAC, info: T): CacheData<T> = set(address.address, info)

  fun set(address: String, info: T): CacheData<T> = protectionLock.withLock {
    // An existing entry is reused and mutated in place, so CacheData references handed out earlier
    // see the new info and time.
    var deviceInfo = getMap()
                     .getOrPut(address)
                     {
                       // The 0 here is overwritten with the current time just below.
                       CacheData(info, 0)
                     }
    deviceInfo.apply {

      this.info = info
      updateTime = System.currentTimeMillis()
      onCacheUpdate(address, info)
    }
  }

  protected open fun onCacheUpdate(address: String, info: T)
  {
    onCacheChange()
  }

  protected open fun onCacheRemove(address: String)
  {
    onCacheChange()
  }

  protected abstract fun getMap(): MutableMap<String, CacheData<T>>

  protected abstract fun onCacheChange()

  /**
   * A fair lock, so waiting threads acquire it in arrival order.
   */
  private val protectionLock = ReentrantLock(true)
}
