/*
 * Obtains, caches, persists and revokes OAuth2 tokens, exposing each operation as an RxJava Single
 * or Completable. Token requests go through getAccessToken, which defers a blocking HTTP call in
 * fetchToken, then writes the result to the key store, caches it in currentAuthInfo and starts the
 * token refresher. getTokenFromStore chooses between the cached result, the secure store and a
 * refresh-token grant. revokeToken posts the stored refresh token and, only on completion, clears
 * stored tokens and the cache and stops the refresher. fetchToken and revokeInternal share one
 * lock, so their HTTP calls never overlap on an instance.
 */
package com.garnelix.lids.android.auth

import android.util.Log
import com.garnelix.lids.android.auth.model.AuthError
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.auth.model.ClientInfo
import com.garnelix.lids.android.auth.model.GrantType
import com.garnelix.lids.android.store.ILIDSKeyStore
import com.garnelix.lids.android.utils.getTokenExpireDate
import com.garnelix.lids.android.utils.isTokenExpired
import com.garnelix.lids.android.utils.onAuthHost
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class OAuth2Client(
    private val pkceGenerator: PKCEGenerator,
    private val lidsClientConfig: LIDSClientConfig,
    override val keyStore: ILIDSKeyStore,
    private val tokenRefresher: ITokenRefresher
) : IAuthClient {
    val TAG = "OAuth2Client"
    private val ACCOUNT_URL = "https://www.brand.example/my-account.html"
    /**
     * In-memory copy of the latest token result; it is assigned only through setCurrentAuthInfo.
     */
    private var currentAuthInfo: AuthResult? = null
    private val lock = ReentrantLock()

    /**
     * A non-null value also starts the refresher with it; null only clears the cache, so stopping
     * the refresher is left to the caller, as clearAuthTokens does.
     */
    internal fun setCurrentAuthInfo(value: AuthResult?) {
        currentAuthInfo = value
        if(currentAuthInfo != null) {
            tokenRefresher.start(currentAuthInfo!!)
        }
    }

    override fun getAccessToken(info: ClientInfo): Single<AuthResult> {
        // Nothing is sent until subscription, and each subscription makes a fresh request; an
        // error stops the refresher through close(), while success stores and then caches the
        // result.
        return Single.defer { getTokenObservable<AuthResult>(info) }
            .doOnError { this.close() }.doOnSuccess {
                storeKeys(it)
                setCurrentAuthInfo(it)
            }
    }

    override fun getCurrentAuthResult(): AuthResult? {
        return currentAuthInfo
    }

    private fun storeKeys(authResult: AuthResult) {
        // The write runs on IO threads in the background; getAccessToken's Single does not wait
        // for it.
        keyStore.storeAuthResult(authResult).applyIOSchedulers().subscribe({ }, { })
    }

    /**
     * With forceRefresh, the stored result is always exchanged through a refresh grant; otherwise
     * the cache is used and refreshed only if expired; otherwise the store is read and refreshed
     * only if expired. A store read that fails becomes "Access Token Not Available".
     */
    override fun getTokenFromStore(forceRefresh: Boolean): Single<AuthResult> {
        return Single.defer {
            val authResult = currentAuthInfo
            return@defer if (forceRefresh) keyStore.getAuthResultFromSecureStore().onErrorResumeNext(
                Single.error<AuthResult>(Throwable("Access Token Not Available"))
            ).flatMap { result -> getAccessToken(ClientInfo(GrantType.REFRESH_TOKEN, result.refreshToken)) }
            else if (authResult != null) {
                if (authResult.isTokenExpired()) {
                    getAccessToken(ClientInfo(GrantType.REFRESH_TOKEN, authResult.refreshToken))
                } else {
                    // Restarts the refresher if it was stopped, for example by close() after an
                    // earlier failed request.
                    if(!tokenRefresher.isRunning())
                       tokenRefresher.start(authResult)
                    return@defer Single.just(authResult)
                }
            } else {
                keyStore.getAuthResultFromSecureStore().onErrorResumeNext(
                    Single.error<AuthResult>(Throwable("Access Token Not Available"))
                ).flatMap { result ->
                    if (result.isTokenExpired())
                        getAccessToken(ClientInfo(GrantType.REFRESH_TOKEN, result.refreshToken))
                    else {
                        setCurrentAuthInfo(result)
                        Single.just(result)
                    }
                }
            }
        }
    }

    private fun <T : Any> getTokenObservable(info: ClientInfo): Single<T> {
        return Single.defer {
            // Runs the blocking fetchToken on the subscribing thread; any Exception is re-emitted
            // as an AuthError with code 0, and a null message becomes "Unknown error".
            Single.create<T> { emitter: SingleEmitter<T> ->
                try {
                    val value = fetchToken(info) as T
                    emitter.onSuccess(value)
                } catch (e: Exception) {
                    emitter.onError(AuthError(e.message ?: "Unknown error", 0, e))
                }
            }
        }
    }

    private fun fetchToken(info: ClientInfo): AuthResult {
        // The lock is held for the whole request, so a concurrent refresh or revoke waits until
        // the response is read.
        lock.withLock {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain -> chain.proceed(chain.request()) }.build()
            val response = client.newCall(getRequest(info)).execute()
            response.use {
                if (response.code == 200) {
                    val json = JSONObject(response.body?.string())
                    // The response gives seconds, stored as milliseconds, e.g. 3600 becomes
                    // 3,600,000.
                    val expireIn: Long = json.getLong("expires_in") * 1000
                    val refreshToken = json.getString("refresh_token")
                    val accessToken = json.getString("access_token")
                    val expireDate = expireIn.getTokenExpireDate()
                    return AuthResult(refreshToken, accessToken, expireIn, expireDate)
                } else {
                    // Any status other than exactly 200, including other 2xx codes, is reported
                    // with the server's status code and message.
                    throw AuthError(
                        response.message,
                        response.code,
                        Throwable("Error fetching token with code ${response.code}")
                    )
                }
            }
        }
    }

    private fun revokeInternal(emitter: CompletableEmitter) {
        lock.withLock {
            try {
                val client = OkHttpClient.Builder()
                    .addInterceptor { chain -> chain.proceed(chain.request()) }.build()
                // Blocks until the stored result is read; a read failure or missing refresh token
                // lands in the catch and is emitted as the error.
                val authResult = keyStore.getAuthResultFromSecureStore().blockingGet()
                val refreshToken = authResult.refreshToken
                val response = client.newCall(
                    Request.Builder().post(getRevokeRequestBody(refreshToken!!))
                        .url("https://accounts.brand.example/identity/oauth2/revoke".onAuthHost()).build()
                ).execute()
                response.use {
                    // An unauthorized response means the token is already invalid, so it counts as revoked
                    if (it.code >= 300 && it.code != 401) {
                        // For example, 404 or 500 end here, while 200, 204 and 401 complete.
                        emitter.onError(
                            AuthError(
                                response.message,
                                response.code,
                                Throwable("Unable to revoke token with code ${it.code} and message ${it.message}")
                            )
                        )
                    } else {
                        emitter.onComplete()
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun revokeToken(): Completable {
        return Completable.defer {
            // Tokens are cleared only after a successful revoke, so an error leaves the stored and
            // cached tokens in place.
            Completable.create { emitter -> revokeInternal(emitter) }
                .doOnComplete { clearAuthTokens() }
        }
    }

    /**
     * Clears persisted tokens, then the cache, then stops the refresher so it cannot keep using
     * the removed result.
     */
    private fun clearAuthTokens(){
        Log.i(TAG, "clear tokens")
        keyStore.clearTokens().applyIOSchedulers().subscribe({}, {})
        setCurrentAuthInfo(null)
        tokenRefresher.stop()
    }

    /**
     * Authorization-code exchange: sends the code together with the PKCE verifier and
     * redirect_uri.
     */
    private fun getTokenRequestBody(info: ClientInfo): RequestBody {
        return FormBody.Builder()
            .add("grant_type", info.grantType.grantName)
            .add("client_id", lidsClientConfig.clientID)
            .add("code_verifier", pkceGenerator.codeVerifier)
            .add("redirect_uri", lidsClientConfig.redirectUri)
            .add("code", info.code)
            .build()
    }

    private fun getRevokeRequestBody(refreshToken: String): RequestBody {
        return FormBody.Builder()
            .add("client_id", lidsClientConfig.clientID)
            .add("token", refreshToken)
            .add("token_type_hint", "circle:access_token")
            .build()
    }

    /**
     * Both grants post to the same token endpoint; for REFRESH_TOKEN the refresh token travels in
     * ClientInfo.code and is sent as refresh_token, without redirect_uri.
     */
    private fun getRequest(info: ClientInfo): Request {
        return when (info.grantType) {
            GrantType.REFRESH_TOKEN -> {
                val requestBody: RequestBody = FormBody.Builder()
                    .add("grant_type", info.grantType.grantName)
                    .add("client_id", lidsClientConfig.clientID)
                    .add("code_verifier", pkceGenerator.codeVerifier)
                    .add("refresh_token", info.code)
                    .build()
                Request.Builder().url("https://accounts.brand.example/identity/oauth2/token".onAuthHost())
                    .post(requestBody).build()
            }
            GrantType.AUTHORIZATION_CODE -> {
                Request.Builder().url("https://accounts.brand.example/identity/oauth2/token".onAuthHost())
                    .post(getTokenRequestBody(info)).build()
            }
        }
    }

    /**
     * Only stops the refresher; cached and stored tokens are kept.
     */
    override fun close() {
        tokenRefresher.stop()
    }

    override fun getAccountUrl(): Single<out String> {
        return Single.just(ACCOUNT_URL)
    }

}

//Extension functions for RxJava observables
fun <T> Single<T>.applyAndroidSchedulers(): Single<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes on IO threads and delivers results on the Android main thread.
 */
fun Completable.applyAndroidSchedulers(): Completable =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


/**
 * Keeps both subscription and delivery on IO threads, as used for the fire-and-forget key store
 * writes above.
 */
fun Completable.applyIOSchedulers(): Completable =
    this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

fun <T> Single<T>.applyIOSchedulers(): Single<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
