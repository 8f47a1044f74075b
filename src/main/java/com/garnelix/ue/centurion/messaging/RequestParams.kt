package com.garnelix.ue.centurion.messaging

/**
 * Create [RequestParams].
 *
 * @param block Params initialization code.
 *
 * @return Request params.
 */
inline fun requestParam(block: RequestParams.() -> Unit) = RequestParams().apply(block)
