package com.garnelix.ue.centurion.exception

import java.util.Locale

/**
 * Exception for a message that failed with an error code.
 *
 * @param message error message that provides more information
 * @param errorCode code of an error
 */
class MessageErrorResultException(message: String, val errorCode: Int)
  : OperationException(message) {

  /**
   * For example, code 26 gives "Message failed with error code 26(0x1A)".
   */
  constructor(code: Int) : this(String.format(Locale.US,
      "Message failed with error code %s(0x%02X)", code, code), code)
}
