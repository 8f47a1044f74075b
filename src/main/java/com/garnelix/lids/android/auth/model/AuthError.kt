/*
 * Throwable carrying a message, a numeric error code and an optional wrapped throwable.
 */
package com.garnelix.lids.android.auth.model

data class AuthError(
  override val message: String = "",
  val errorCode: Int = 0,
  val throwable: Throwable? = null
) : Throwable()
