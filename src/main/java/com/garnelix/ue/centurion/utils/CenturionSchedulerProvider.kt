package com.garnelix.ue.centurion.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Schedulers of the library: [io] for transport and requests, [computation] for timers,
 * [connection] a single thread on which connections are opened and closed one at a time.
 */
object CenturionSchedulerProvider {
    val io: Scheduler = Schedulers.io()
    val computation: Scheduler = Schedulers.computation()
    val connection: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor { task ->
        // a daemon thread, like RxJava's own, so it does not keep the process alive
        Thread(task, "Centurion connection").apply { isDaemon = true }
    })
    val main: Scheduler
        get() = AndroidSchedulers.mainThread()
}
