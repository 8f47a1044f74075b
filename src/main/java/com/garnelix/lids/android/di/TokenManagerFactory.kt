/*
 * Chooses and builds the IAuthClient for the given AuthType, passing along the PKCE generator,
 * config, key store and refresher it received. Each create call returns a new client, but every
 * such client shares these same dependency instances.
 */
package com.garnelix.lids.android.di

import com.garnelix.lids.android.auth.AuthType
import com.garnelix.lids.android.auth.IAuthClient
import com.garnelix.lids.android.auth.ITokenRefresher
import com.garnelix.lids.android.auth.LIDSClientConfig
import com.garnelix.lids.android.auth.OAuth2Client
import com.garnelix.lids.android.auth.PKCEGenerator
import com.garnelix.lids.android.store.ILIDSKeyStore

class TokenManagerFactory(
  private val pkceGenerator: PKCEGenerator,
  private val keyStore: ILIDSKeyStore,
  private val authType: AuthType,
  private val config: LIDSClientConfig,
  private val tokenRefresher: ITokenRefresher
) : Factory<IAuthClient> {
  override fun create(): IAuthClient {
    return when (authType) {
      AuthType.OAUTH2 ->
        OAuth2Client(
          pkceGenerator,
          config,
          keyStore,
          tokenRefresher
        )
    }
  }
}
