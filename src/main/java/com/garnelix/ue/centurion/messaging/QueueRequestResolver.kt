package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.cache.Cacher
import com.garnelix.ue.centurion.exception.OperationException
import com.garnelix.ue.centurion.utils.CenturionSchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import timber.log.Timber

/**
 * Class for resolving requests one-by-one.
 */
internal class QueueRequestResolver(
    var conductor: IConductor
) : IRequestResolver {

    /**
     * Reference to [Cacher].
     */
    override var cacher = Cacher()

    /**
     * Helper flag that is set to `true` when [Worker] is started and `false` when all request are served.
     */
    private var running = AtomicBoolean()

    /**
     * Kind of mutex to protect [requestQueue], [taskDisposable] and [running].
     */
    private var protectionLock = ReentrantLock(true)

    /**
     * Priority queue with [Request]s.
     */
    private val requestQueue = PriorityQueue<FIFOEntry<Request<*>>>(16)

    /**
     * Reference to disposable of worker task.
     */
    private var taskDisposable: Disposable? = null

    /**
     * Execute command for [request] and deliver the result through [Request.resultSubject].
     */
    override fun <T> executeCommand(request: Request<T>): Single<T> {
        // Deferred so the cache check and the queueing happen at each subscription rather than
        // when the Single is built.
        return Single.defer {
            Timber.d("executeCommand started")
            protectionLock.withLock {
                request.cacheCheckRule?.invoke(cacher)
            }?.let {
                Timber.d("Resolve request with cache value without adding to queue. Message: ${request.message}")
                Single.just(it)
            } ?: protectionLock.withLock {
                (request.batchingRule?.invoke(request, requestQueue.map { it.request }) ?: run {
                    // Reached only when there is no batching rule or it found no match. A batched
                    // request shares the queued request's subject and is never queued itself.
                    Timber.d("Add request to queue. Message: ${request.message}. Queue size: ${requestQueue.size}")
                    requestQueue.add(FIFOEntry(request))
                    Timber.d("checkCommandExecutor")
                    checkCommandExecutor()
                    Timber.d("checkCommandExecutor After: ${request.resultSubject}")
                    @Suppress("UNCHECKED_CAST")
                    request.resultSubject as Single<T>
                })
                    .map {
                        Timber.d("Map: $it")
                        it
                    }
                    .doOnSuccess {
                        Timber.d("executeCommand on Success: $it")
                        // Runs once per subscriber, so batched requests also write the shared
                        // result to the cache.
                        request.cacheUpdateRule?.invoke(it, cacher)
                    }
            }
        }
    }

    /**
     * Start worker to execute commands in request queue.
     */
    private fun checkCommandExecutor() {
        protectionLock.withLock {
            // The flag makes sure at most one worker is scheduled. Later requests are picked up by
            // the worker that is already running.
            if (running.compareAndSet(false, true)) {
                taskDisposable = CenturionSchedulerProvider.io.scheduleDirect(Worker())
            }
        }
    }

    /**
     * Close requests resolver and cancel all incomplete requests.
     */
    override fun close() {
        protectionLock.withLock {
            while (requestQueue.isNotEmpty()) {
                // Take first request
                val firstEntry = requestQueue.poll()

                // Subjects that already hold a value or have no subscriber are dropped without an
                // error.
                if (!firstEntry.request.resultSubject.hasValue() && firstEntry.request.resultSubject.hasObservers()) {
                    firstEntry.request.resultSubject.onError(OperationException("Request resolver going to be closed"))
                }
            }
            taskDisposable?.dispose()
        }
    }

    /**
     * Wrapper for request to guarantee FIFO order.
     */
    class FIFOEntry<out E : Request<*>>(val request: E) : Comparable<FIFOEntry<@UnsafeVariance E>> {

        companion object {
            /**
             * One counter is shared by every entry, so seqNum grows across all queues.
             */
            var seq = AtomicLong(0L)
        }

        /**
         * Sequence number.
         */
        private val seqNum = seq.andIncrement

        /**
         * Compare priorities or sequence number if priorities are equal.
         *
         * @param other
         *
         * @return > 0 if this priority is greater than the priority of [other], < 0 if it is less.
         * For equal priorities of different requests the entry created earlier comes first.
         */
        override fun compareTo(other: FIFOEntry<@UnsafeVariance E>): Int {
            // PriorityQueue polls the smallest entry first, so a lower priority value runs
            // earlier. With values 1 and 3, res is -2 and the entry with 1 goes first.
            val res = request.params.priority.value - other.request.params.priority.value
            return when {
                // On equal priority, the lower seqNum comes first. Two entries for the same
                // request compare as 0.
                res == 0 && other.request !== request -> {
                    if (seqNum < other.seqNum) -1 else 1
                }
                else -> res
            }
        }

    }

    /**
     * Worker that execute commands in request queue.
     */
    inner class Worker : Runnable {

        override fun run() {
            Timber.d("Worker started")
            while (true) {
                try {
                    // Get entry from priority queue head w/o removing it
                    val entry = protectionLock.withLock {
                        // The head is only peeked, so it stays in the queue while it runs. New
                        // requests can then batch onto it until it is removed in the finally
                        // block.
                        requestQueue.peek()
                    }

                    if (entry != null) {
                        // There are some requests
                        try {
                            // Check cache
                            val result = protectionLock.withLock {
                                // Checked again at run time because an earlier request may have
                                // filled the cache since this one was queued.
                                entry.request.cacheCheckRule?.invoke(cacher)
                            }
                            if (result != null) {
                                Timber.d("Resolve request with cache value. Message: ${entry.request.message}")
                                entry.request.resultSubject.onSuccess(result)
                            } else {
                                Timber.d("Execute request. Message: ${entry.request.message}")
                                // blockingGet holds this worker thread until the conductor
                                // answers, so requests run one at a time.
                                entry.request.resultSubject.onSuccess(
                                    conductor.execute(entry.request)
                                        .map { entry.request.resultParser(it) }
                                        .doOnSuccess {
                                            Timber.d("Request success. Message: ${entry.request.message}")
                                        }
                                        .blockingGet() as Any
                                )
                            }
                        } catch (error: Throwable) {
                            // A failure here must not reach the outer catch, which would stop the
                            // worker.
                            try {
                                entry.request.resultSubject.onError(error.cause ?: error)
                            } catch (ignored: Throwable) {
                                // Errors while notifying the subject are ignored
                            }
                            Timber.w("Request failed. Error: ${error.message} Message: ${entry.request.message}")
                        } finally {
                            // Remove complete request from queue
                            protectionLock.withLock {
                                requestQueue.remove(entry)
                            }
                        }
                    }

                    // Check emptiness
                    val isQueueEmpty = protectionLock.withLock {
                        // This check and the reset of running share the lock with enqueueing. A
                        // request added at the same time is either seen here or starts a new
                        // worker.
                        if (requestQueue.isEmpty()) {
                            Timber.d("Queue empty. Worker terminated")
                            taskDisposable?.dispose()
                            running.set(false)
                            true
                        } else
                            false
                    }
                    if (isQueueEmpty) break // stop worker if queue empty
                } catch (err: Throwable) {
                    Timber.e("Worker crashed. Worker terminated. Error: ${err.message}")

                    protectionLock.withLock {
                        // Clearing running lets the next enqueued request schedule a fresh worker.
                        if (running.compareAndSet(true, false)) {
                            taskDisposable?.dispose()
                            running.set(false)
                        }
                    }

                    break // stop worker
                }
            }
        }

    }

}
