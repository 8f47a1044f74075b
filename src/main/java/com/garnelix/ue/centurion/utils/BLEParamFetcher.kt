/*
 * Looks up pending per-device fetch jobs held in a QueueExecutor keyed by MAC. The executor is
 * built on a scheduler backed by a fixed pool of four threads. Both lookups scan the executor's
 * queue while holding its protectionLock, so they see the queue in a consistent state. Subclasses
 * supply getParam, which turns a Device into a single value of T.
 */
package com.garnelix.ue.centurion.utils

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.QueueExecutor

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.concurrent.withLock

abstract class BLEParamFetcher<T>
{
  val deviceManager: DeviceManager

  /**
   * Core and maximum size are both MAX_CONCURRENT_CONNECTIONS, and the queue is unbounded, so
   * extra tasks wait instead of being rejected. The 2-second keep-alive does not retire core
   * threads unless core timeout is enabled.
   */
  private val scheduler: Scheduler = Schedulers.from(
   ThreadPoolExecutor(MAX_CONCURRENT_CONNECTIONS, MAX_CONCURRENT_CONNECTIONS, 2, TimeUnit.SECONDS, LinkedBlockingQueue())
                                                    )

  private val executor: QueueExecutor<MAC, T> = QueueExecutor(scheduler)

  constructor(deviceManager: DeviceManager)
  {
    this.deviceManager = deviceManager
  }

  /**
   * Scans the queue linearly for a job whose data equals mac, and returns true if any job matches.
   */
  fun requestInProgress(mac: MAC): Boolean
  {
    executor.protectionLock.withLock()
                          {
                            return executor
                             .queue
                             .find { job -> job.data == mac } != null
                          }
  }

  /**
   * Returns the result subject of the first queued job for mac. Precondition: such a job must be
   * queued, otherwise the !! throws NullPointerException.
   */
  fun fetchParam(mac: MAC): SingleSubject<T>
  {
    executor.protectionLock.withLock()
                          {
                            return executor
                             .queue
                             .find { job ->
                               job.data == mac
                             }!!
                             .result
                          }
  }

  abstract fun getParam(device: Device): Single<T>

  companion object
  {
    const val MAX_CONCURRENT_CONNECTIONS = 4
  }
}
