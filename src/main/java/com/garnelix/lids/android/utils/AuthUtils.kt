/*
 * Builds the browser URLs for code-challenge sign-in and for sign-out, plus small token, JSON and
 * asset helpers. Both URL builders pass their fixed base through onAuthHost, so setting the host
 * override property before calling them sends every request to that base. Token helpers work in
 * epoch milliseconds: getTokenExpireDate turns a lifetime into a date, which isTokenExpired and
 * remainingTokenDuration compare with the clock.
 */
package com.garnelix.lids.android.utils

import android.content.Context
import android.net.Uri
import com.garnelix.lids.android.auth.LIDSClientConfig
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.utils.AuthConstants.Companion.AUTH_CODE_RESPONSE_TYPE
import com.garnelix.lids.android.utils.AuthConstants.Companion.AUTH_HOST_OVERRIDE_PROPERTY
import com.garnelix.lids.android.utils.AuthConstants.Companion.CODE_CHALLENGE_METHOD
import com.garnelix.lids.android.utils.AuthConstants.Companion.SIGN_OUT
import org.json.JSONObject
import java.time.Instant
import java.time.temporal.ChronoUnit

fun getLoginAuthUri(
    config: LIDSClientConfig,
    params: HashMap<String, String>?,
    codeChallenge: String
): Uri {
    val baseUrl = Uri.parse("https://id.example/".onAuthHost())
    val uriBuilder = Uri.Builder()
        .scheme(baseUrl.scheme)
        .encodedAuthority(baseUrl.encodedAuthority)
        .path(baseUrl.path)
        .appendQueryParameter("client_id", config.clientID)
        .appendQueryParameter("response_type", AUTH_CODE_RESPONSE_TYPE)
        .appendQueryParameter("redirect_uri", config.redirectUri)

    // Scope and style are added only when non-null and not blank, so an empty string leaves the
    // parameter out of the URL.
    config.scope?.let {
        if (config.scope.isNotBlank())
            uriBuilder.appendQueryParameter("scope", config.scope)
    }

    config.style?.let {
        if (config.style.isNotBlank())
            uriBuilder.appendQueryParameter("style-template", config.style)
    }

    uriBuilder.appendQueryParameter("code_challenge_method", CODE_CHALLENGE_METHOD)
        .appendQueryParameter("code_challenge", codeChallenge)

    // Extra params are appended last, not set, so a key repeating a fixed one such as client_id
    // appears twice in the query.
    params?.entries?.forEach {
        uriBuilder.appendQueryParameter(it.key, it.value)
    }

    return uriBuilder.build()
}

fun getLogoutAuthUri(
    config: LIDSClientConfig
): Uri {
    val baseUrl = Uri.parse("https://accounts.example/".onAuthHost())
    return Uri.Builder()
        .scheme(baseUrl.scheme)
        .encodedAuthority(baseUrl.encodedAuthority)
        .path(baseUrl.path)
        .path(SIGN_OUT)
        .appendQueryParameter("client_id", config.clientID)
        .appendQueryParameter("redirect_uri", config.redirectUri)
        .build()
}

/**
 * This URL as written, or with its scheme and host replaced by the base URL that the
 * AUTH_HOST_OVERRIDE_PROPERTY system property names, when it is set.
 */
internal fun String.onAuthHost(): String {
    val base = System.getProperty(AUTH_HOST_OVERRIDE_PROPERTY) ?: return this
    return base.trimEnd('/') + "/" + substringAfter("://").substringAfter('/', "")
}

fun readAssetFileAsString(context: Context, fileName: String): String =
    context.applicationContext.assets.open(fileName).bufferedReader().use { it.readText() }

fun HashMap<String, Any?>.mapToJSONString(): String {
    val json = JSONObject()
    // JSONObject.put removes a key whose value is null, so null entries are absent from the
    // output.
    this.entries.forEach { (key, value) ->
        json.put(key, value)
    }
    return json.toString()
}

fun AuthResult.isTokenExpired(): Boolean {
    // At exactly the expiry instant the token still counts as valid; only a later moment is
    // expired.
    return Instant.now()
        .isAfter(Instant.ofEpochMilli(this.tokenExpireDate))
}

/**
 * The receiver is a lifetime in milliseconds, e.g. 3600000 taken at epoch ms T gives T + 3600000.
 */
fun Long.getTokenExpireDate(): Long {
    return Instant.now()
        .plus(this, ChronoUnit.MILLIS)
        .toEpochMilli()
}

fun Long.remainingTokenDuration(): Long {
    return this - Instant.now().toEpochMilli()
}
