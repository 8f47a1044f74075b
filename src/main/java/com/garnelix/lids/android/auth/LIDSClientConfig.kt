package com.garnelix.lids.android.auth

import android.content.Context
import com.garnelix.lids.android.utils.readAssetFileAsString
import java.io.FileNotFoundException
import org.json.JSONException
import org.json.JSONObject

/**
 * Wrapper class for the client configuration needed to sign in with LIDS.
 */
data class LIDSClientConfig(
    val clientID: String,
    val redirectUri: String,
    val scope: String? = null,
    val style: String? = null
) {
    companion object {
        private const val CLIENT_ID_KEY = "client_id"
        private const val REDIRECT_URI_KEY = "redirect_uri"
        private const val SCOPE_KEY = "scope"
        /**
         * The JSON key is "style-template", though it fills the style property.
         */
        private const val STYLE_TEMPLATE = "style-template"

        /**
         * Returns the configuration for the LIDS wrapper, read from the lids_config.json file in the assets directory.
         */
        fun getLIDSConfig(context: Context): LIDSClientConfig {
            // Failures surface as a plain Throwable, not an Exception, so callers that catch only
            // Exception will not intercept them.
            return try {
                // The file must hold client_id and redirect_uri; scope and style-template are optional.
                val json = JSONObject(readAssetFileAsString(context, "lids_config.json"))
                LIDSClientConfig(
                    clientID = json.getString(CLIENT_ID_KEY),
                    redirectUri = json.getString(REDIRECT_URI_KEY),
                    scope = json.optString(SCOPE_KEY, null),
                    style = json.optString(STYLE_TEMPLATE, null),
                )
            } catch (e: JSONException) {
                // Reached for malformed JSON and for a missing or null client_id or redirect_uri;
                // the original exception is not kept as the cause.
                throw Throwable("lids_config.json is not properly created.")
            } catch (e: FileNotFoundException) {
                throw Throwable("lids_config.json file not found under assets.")
            }
        }
    }
}
