package com.garnelix.ue.centurion.messaging

/**
 * A message to send and the check a received message must pass to count as its response.
 */
open class ConductorRequest(
    val message: IMessage,
    val expectedResult: (IMessage) -> Boolean,
    val params: RequestParams
)
