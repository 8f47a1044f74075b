package com.garnelix.ue.centurion.exception

import com.garnelix.ue.centurion.utils.toFancyHexString

/**
 * The device answered a request with the busy error; [data] is that error reply.
 */
class BusyException(val data: ByteArray) : OperationException("Device busy. Reply: ${data.toFancyHexString()}")
