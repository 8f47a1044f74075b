package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.connection.Priority
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * A unit of work queued in [QueueExecutor]: [job] runs on [data], and its outcome is delivered
 * through [result].
 */
class Job<T, R>(
    val data: T,
    val priority: Priority,
    val job: (data: T) -> Single<R>
) {
    val result: SingleSubject<R> = SingleSubject.create()
}
