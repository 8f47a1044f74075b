/*
 * Runs posted jobs one at a time on the given scheduler, in priority order. post queues a Job
 * under protectionLock and calls checkExecutor, which starts the head job only if none is running.
 * That job's doFinally removes it and calls checkExecutor again, so the queue drains one job after
 * another.
 */
package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.connection.Priority
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class QueueExecutor<T, R>(private val scheduler: Scheduler) {

    var isRunning = false
        private set

    val protectionLock = ReentrantLock(true)
    /**
     * The head is the job with the lowest priority value, because the comparator sorts values in
     * ascending order.
     */
    val queue = PriorityBlockingQueue<Job<T, R>>(
        16,
        Comparator<Job<T, R>> { job1, job2 ->
            job1.priority.value - job2.priority.value
        }
    )

    fun post(
        data: T,
        lambda: (data: T) -> Single<R>
    ): Single<R> {
        return post(data, Priority.Normal, lambda)
    }

    fun post(
        data: T,
        priority: Priority,
        lambda: (data: T) -> Single<R>
    ): Single<R> {
        val job = Job(data, priority, lambda)

        protectionLock.withLock {
            queue.add(job)
            checkExecutor()
        }

        return job.result
    }

    // Runs the job at the head of the queue; when it finishes, the next one is started.
    private fun checkExecutor() {
        protectionLock.withLock {
            if (queue.isEmpty()) {
                isRunning = false
            } else if (!isRunning) {
                isRunning = true

                // peek leaves the job in the queue while it runs, and doFinally later removes that
                // exact instance.
                val job = queue.peek()
                Single.just(job)
                    .subscribeOn(scheduler)
                    .flatMap { item -> item.job(item.data) }
                    .doFinally {
                        // The lock is reentrant, so checkExecutor can lock it again both here and
                        // from post.
                        protectionLock.withLock {
                            queue.remove(job)
                            isRunning = false
                            checkExecutor()
                        }
                    }
                    .cache()
                    .subscribe(job.result)
            }
        }
    }
}
