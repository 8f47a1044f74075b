package com.garnelix.ue.centurion.exception

import com.garnelix.ue.centurion.messaging.IMessage

/**
 * No response to [sentMessage] arrived in time.
 */
class OperationTimeOutException(val sentMessage: IMessage) : OperationException("Response timeout. Message: $sentMessage")
