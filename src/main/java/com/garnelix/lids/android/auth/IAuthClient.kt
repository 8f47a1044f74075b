/*
 * Declares what an authentication client must provide: the account URL and tokens as RxJava
 * Singles, an optional key store, token revocation and closing.
 */
package com.garnelix.lids.android.auth

import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.auth.model.ClientInfo
import com.garnelix.lids.android.store.ILIDSKeyStore
import io.reactivex.Completable
import io.reactivex.Single

interface IAuthClient {
    fun getAccountUrl(): Single<out String>
    /**
     * Both defaulted methods throw UnsupportedOperationException, so a client that does not
     * override them fails only when called.
     */
    fun getTokenFromStore(forceRefresh: Boolean = false): Single<AuthResult> {
        throw UnsupportedOperationException("Not supported")
    }
    fun getAccessToken(clientInfo: ClientInfo): Single<AuthResult>
    fun getCurrentAuthResult(): AuthResult? {
        throw UnsupportedOperationException("Not supported")
    }
    val keyStore: ILIDSKeyStore?
    fun close()
    fun revokeToken(): Completable
}
