package com.garnelix.lids.android.auth.model

/**
 * Authentication result, contains access token info
 */
data class AuthResult(
  /**
   * Token for refreshing access token
   */
  val refreshToken: String,

  /**
   * Using to access authorized resources
   */
  val accessToken: String,

  val tokenExpireDuration: Long,

  internal val tokenExpireDate: Long
)
