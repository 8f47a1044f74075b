/*
 * Persists the auth result as JSON text in one secure file and reads it back, with each read or
 * write deferred to subscription time.
 */
package com.garnelix.lids.android.store

import android.content.Context
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.utils.readFromSecureFile
import com.garnelix.lids.android.utils.writeToSecureFile
import io.reactivex.Single

internal class LIDSKeyStore(override val context: Context) : ILIDSKeyStore {

    override fun getAuthResultFromSecureStore(): Single<AuthResult> {
        return Single.defer {
            val data = readFromSecureFile(context, "lids_auth_info")
            // A missing file gives null and so the error below; a parse failure thrown inside
            // defer also reaches the subscriber as an error.
            val authResult = data?.toAuthResult()
            if (authResult != null) {
                Single.just(authResult)
            } else {
                Single.error(Throwable("No Auth stored"))
            }
        }
    }

    override fun storeAuthResult(authResult: AuthResult): Single<Boolean> {
        return Single.defer {
            Single.just(writeToSecureFile(context, "lids_auth_info", authResult.toJsonString()))
        }
    }
}
