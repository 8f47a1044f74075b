package com.garnelix.lids.android.auth.model

/**
 * How code is read depends on grantType, so keep the two consistent.
 */
data class ClientInfo(
  /**
   * Grant Type: refresh_token, authorization_code
   */
  val grantType: GrantType,

  /**
   * Refresh token or authorization code
   */
  val code: String
)
