/*
 * Wires the authentication objects from a Context when constructed, ending in authClient, an
 * OAuth2 client built by TokenManagerFactory.
 */
package com.garnelix.lids.android.di

import android.content.Context
import android.os.Build
import com.garnelix.lids.android.auth.AuthType
import com.garnelix.lids.android.auth.IAuthClient
import com.garnelix.lids.android.auth.LIDSClientConfig
import com.garnelix.lids.android.auth.PKCEGenerator

class AuthContainer(val context: Context) {
  val clientConfig: LIDSClientConfig = LIDSClientConfig.getLIDSConfig(context)
  val pkceGenerator = PKCEGenerator(context)
  private val keyStoreFactory =
    KeyStoreFactory(context, Build.VERSION.SDK_INT)
  private val tokenRefresherFactory = AccessTokenRefreshFactory()
  /**
   * Initializers run top to bottom, so clientConfig and pkceGenerator must be declared above this
   * to be non-null here.
   */
  private val tokenManagerFactory = TokenManagerFactory(
    pkceGenerator,
    keyStoreFactory.create(), AuthType.OAUTH2, clientConfig, tokenRefresherFactory.create()
  )
  val authClient: IAuthClient = tokenManagerFactory.create()
}
