/*
 * Defines storage of the auth tokens: implementers persist and read an AuthResult, and the
 * defaults here convert it to and from a four-key JSON string and delete the stored file.
 */
package com.garnelix.lids.android.store

import android.content.Context
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.utils.mapToJSONString
import com.garnelix.lids.android.utils.removeFile
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject
import java.util.HashMap

interface ILIDSKeyStore {

    val context: Context

    /**
     * Deferred, so the file is deleted on each subscription, not when the Completable is built.
     */
    fun clearTokens(): Completable {
        return Completable.defer {
            removeFile(context, "lids_auth_info")
            Completable.complete()
        }
    }

    fun storeAuthResult(authResult: AuthResult): Single<Boolean>

    fun getAuthResultFromSecureStore(): Single<AuthResult>

    /**
     * Throws JSONException on malformed text or when any of the four keys is missing or mistyped.
     */
    fun String.toAuthResult(): AuthResult {
        val json = JSONObject(this)
        val refreshToken = json.getString("refresh_token")
        val accessToken = json.getString("access_token")
        val expiresIn = json.getLong("expires_in")
        val expiresDate = json.getLong("expires_date")
        return AuthResult(refreshToken = refreshToken, accessToken = accessToken,tokenExpireDuration = expiresIn, tokenExpireDate = expiresDate)
    }


    fun AuthResult.toJsonString(): String {
        val data: HashMap<String, Any?> = HashMap()
        data["refresh_token"] = refreshToken
        data["access_token"] = accessToken
        data["expires_in"] = tokenExpireDuration
        data["expires_date"] = tokenExpireDate
        return data.mapToJSONString()
    }
}
