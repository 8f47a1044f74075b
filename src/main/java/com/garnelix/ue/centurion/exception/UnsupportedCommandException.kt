package com.garnelix.ue.centurion.exception

/**
 * The device does not offer the requested function.
 */
class UnsupportedCommandException(message: String) : OperationException(message)
