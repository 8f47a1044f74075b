package com.garnelix.ue.centurion.exception

/**
 * A request that the device or the library could not complete.
 */
open class OperationException(message: String) : CenturionException(message)
