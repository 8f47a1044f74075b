package com.garnelix.ue.centurion.exception

/**
 * Base of the library's errors.
 */
open class CenturionException(message: String) : Exception(message)
