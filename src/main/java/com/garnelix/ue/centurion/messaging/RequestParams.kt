package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.connection.Priority

/**
 * Execution parameters of a request: response [timeout] in milliseconds, how many times a timed
 * out request is sent again, and its queue [priority].
 */
data class RequestParams(
    var timeout: Long = 120000L,
    var retryCount: Int = 0,
    var priority: Priority = Priority.Normal
)

/**
 * Create [RequestParams].
 *
 * @param block Params initialization code.
 *
 * @return Request params.
 */
inline fun requestParam(block: RequestParams.() -> Unit) = RequestParams().apply(block)
