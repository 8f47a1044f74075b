package com.garnelix.ue.centurion.messaging

import io.reactivex.subjects.SingleSubject

/**
 * Base class for all commands.
 *
 * @param message Message to send.
 * @param expectedResult Predicate that returns `true` for corresponding result.
 * @param resultParser Can be used to convert input result into output result
 * @param params Input parameters.
 * @param cacheCheckRule Cache check rule.
 * @param cacheUpdateRule Cache update rule.
 * @param batchingRule Batching rule. Can be used to batch requests with the same parameters before commands executor will execute it.
 */
open class Request<T>(
    message: IMessage,
    params: RequestParams,
    expectedResult: (IMessage) -> Boolean,
    var resultParser: (IMessage) -> T,
    var cacheCheckRule: CacheCheckRule<T>? = null,
    var cacheUpdateRule: CacheUpdateRule<T>? = null,
    var batchingRule: BatchingRule<T>? = null
) : ConductorRequest(message, expectedResult, params) {

    /**
     * This is result object. Parser fill this after parsing of result from response.
     */
    internal val resultSubject: SingleSubject<Any> = SingleSubject.create()
}
