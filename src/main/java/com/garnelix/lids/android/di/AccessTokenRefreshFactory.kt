/*
 * Factory whose create builds a new AccessTokenRefresher on every call, typed as ITokenRefresher.
 */
package com.garnelix.lids.android.di

import com.garnelix.lids.android.auth.AccessTokenRefresher
import com.garnelix.lids.android.auth.ITokenRefresher

class AccessTokenRefreshFactory : Factory<ITokenRefresher> {
  override fun create(): ITokenRefresher = AccessTokenRefresher()
}
