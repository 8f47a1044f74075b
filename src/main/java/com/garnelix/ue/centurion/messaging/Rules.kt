package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.cache.Cacher
import io.reactivex.Single

/**
 * Returns a cached result for a request, or null when it must be sent.
 */
typealias CacheCheckRule<T> = (Cacher) -> T?

/**
 * Stores the result of a request in the cache.
 */
typealias CacheUpdateRule<T> = (T, Cacher) -> Unit

/**
 * Given a new request and the queued ones, returns the result of a queued request it can share,
 * or null to queue it.
 */
typealias BatchingRule<T> = (Request<T>, Collection<Request<*>>) -> Single<T>?
