package com.garnelix.lids.android.utils

internal class AuthConstants {
    companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_EXPIRE_DATE = "expires_date"
        const val KEY_EXPIRE_DURATION = "expires_in"
        const val KEY_REFRESH_TOKEN = "refresh_token"

        const val AUTH_CODE_RESPONSE_TYPE = "code"
        const val CODE_CHALLENGE_METHOD = "S256"

        const val LIDS_CLIENT_CONFIG_FILE_NAME = "lids_config.json"

        const val AUTH_PARAMS_KEY = "params"
        const val AUTH_IS_LOGOUT_KEY = "isLogout"

        internal const val IDENTITY_OAUTH2_TOKEN = "identity/oauth2/token"
        internal const val IDENTITY_OAUTH2_REVOKE = "identity/oauth2/revoke"
        internal const val SIGN_OUT = "websso/signout"

        internal const val AUTH_INFO_FILE_NAME = "lids_auth_info"

        /**
         * System property naming a base URL (e.g. http://127.0.0.1:8090/) that replaces the scheme
         * and host of the fixed sign-in URLs, so runs and tests reach a service on this machine.
         * Unset, the fixed hosts are used.
         */
        internal const val AUTH_HOST_OVERRIDE_PROPERTY = "lids.host"

        /**
         * Two minutes in milliseconds: 2 * 60 * 1000 = 120,000. This is an Int, not a Long.
         */
        internal const val ACCESS_TOKEN_REFRESH_OFFSET_MILLIS = 2 * 60 * 1000
    }
}
