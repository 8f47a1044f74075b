package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.cache.Cacher
import io.reactivex.Single

/**
 * Executes requests through a conductor and delivers their parsed results.
 */
interface IRequestResolver {
    var cacher: Cacher

    fun <T> executeCommand(request: Request<T>): Single<T>

    fun close()
}
