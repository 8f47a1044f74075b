/*
 * Runs one login or logout pass in the browser and reports its outcome on the EventBus. onCreate
 * takes the shared request context and either opens the login URI, or revokes the token and then
 * opens the logout URI. The browser's redirect comes back through onNewIntent, which exchanges a
 * code for tokens or ends the pass. If the browser returns with no redirect, onActivityResult
 * reports the tab as closed. Each finished pass publishes one event and then calls close.
 */
package com.garnelix.lids.android.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.garnelix.lids.android.auth.RequestContext
import com.garnelix.lids.android.auth.applyAndroidSchedulers
import com.garnelix.lids.android.auth.model.AuthError
import com.garnelix.lids.android.auth.model.ClientInfo
import com.garnelix.lids.android.auth.model.GrantType
import com.garnelix.lids.android.events.AuthResultEvent
import com.garnelix.lids.android.events.CustomTabClosedEvent
import com.garnelix.lids.android.events.EventBus
import com.garnelix.lids.android.events.LogoutEvent
import com.garnelix.lids.android.utils.getLoginAuthUri
import com.garnelix.lids.android.utils.getLogoutAuthUri
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class LIDSAuthActivity : Activity() {

    private lateinit var requestContext: RequestContext
    /**
     * The one-second timer from onActivityResult; close disposes it so it cannot report a closed
     * tab afterwards.
     */
    private var customTabDisposable: Disposable? = null

    private var isLogout: Boolean = false
    /**
     * Stays true until a redirect reaches onNewIntent; the timer reads it to tell a dismissed tab
     * from a finished pass.
     */
    private var isCustomtabClosedBeforeAction: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestContext = LIDSAuthManager.getRequestContext()
        checkRequestContext(requestContext)
        // The launching intent must carry extras, or the !! throws; a missing isLogout key means
        // login.
        isLogout = intent.extras?.getBoolean("isLogout", false)!!
        if (!isLogout) {
            val params = intent.extras?.get("params")
            if (params != null)
                // Unchecked cast: the params extra must be a HashMap of strings, which is passed
                // on to getLoginAuthUri.
                showLogin(params as HashMap<String, String>)
            else
                showLogin(null)
        } else {
            logout()
        }
    }

    private fun checkRequestContext(requestContext: RequestContext?) {
        if (requestContext == null) {
            throw Exception("Request Context can not be null")
        }
    }

    private fun logout() {
        // The token is revoked first, and the logout page opens only on success. A failure ends
        // the pass without a browser, wrapping any throwable that is not an AuthError.
        requestContext.authContainer.authClient.revokeToken().applyAndroidSchedulers().subscribe({
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.data = getLogoutAuthUri(requestContext.authContainer.clientConfig)
            startActivityForResult(customTabsIntent.intent, 500)
        }, {
            if (it is AuthError) {
                EventBus.publish(LogoutEvent(false,it))
            } else {
                EventBus.publish(LogoutEvent(false, AuthError(throwable = it)))
            }

            close()
        })
    }

    private fun showLogin(params: HashMap<String, String>?) {
        // Both branches build the same URI with the container's PKCE challenge and request code
        // 500, so onActivityResult fires on return. A Custom Tab is used only when Chrome is
        // installed; otherwise the URI goes to any app handling ACTION_VIEW.
        if (isChromeInstalled()) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.data = getLoginAuthUri(requestContext.authContainer.clientConfig, params,
                requestContext.authContainer.pkceGenerator.codeChallenge)
            startActivityForResult(customTabsIntent.intent, 500)
        } else {
            val loginAuthUri = getLoginAuthUri(requestContext.authContainer.clientConfig, params,
                requestContext.authContainer.pkceGenerator.codeChallenge)
            startActivityForResult(Intent(Intent.ACTION_VIEW, loginAuthUri), 500)
        }
    }

    private fun isChromeInstalled(): Boolean {
        return try {
            this.packageManager.getPackageInfo("com.android.chrome", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The browser redirect arrives here. Without a code parameter, the pass ends: a logout reports
     * success, a login an AuthError carrying the redirect's error parameter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        isCustomtabClosedBeforeAction = false
        // A code is exchanged for tokens, and getToken then closes the activity itself.
        intent?.data?.getQueryParameter("code")?.let {
            getToken(it)
        } ?: run {
            if(isLogout) {
                EventBus.publish(LogoutEvent(true, null))
            } else {
                EventBus.publish(AuthResultEvent(false, AuthError(intent?.data?.getQueryParameter("error") ?: "")))
            }
            close()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored. The one-second delay lets a redirect arriving through
        // onNewIntent clear the flag first; if the flag is still true when the timer fires, the
        // tab counts as closed.
        customTabDisposable =
            Observable.timer(1, TimeUnit.SECONDS).subscribe {

                if(isCustomtabClosedBeforeAction) {
                    EventBus.publish(CustomTabClosedEvent(isLogout))
                    close()
                }
            }
    }

    /**
     * Uses the authorization-code grant. doFinally runs after the success or error handler, so the
     * event is published before the activity finishes.
     */
    private fun getToken(code: String) {
        requestContext.authContainer.authClient.getAccessToken(
            clientInfo = ClientInfo(GrantType.AUTHORIZATION_CODE, code))
            .applyAndroidSchedulers()
            .doFinally {
                close()
            }
            .subscribe({
                EventBus.publish(AuthResultEvent(true, it))
            }, {
                if (it is AuthError) {
                    EventBus.publish(AuthResultEvent(false, it))
                } else {
                    EventBus.publish(AuthResultEvent(false, AuthError(throwable = it)))
                }
            })
    }

    private fun close() {
        // Every path ends here; disposing the timer keeps a pending tick from publishing after
        // finish.
        customTabDisposable?.dispose()
        finish()
    }
}
