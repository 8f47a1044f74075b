/*
 * Grant types, each paired with its OAuth 2.0 grant_type string value.
 */
package com.garnelix.lids.android.auth.model

enum class GrantType(val grantName: String) {
    REFRESH_TOKEN("refresh_token"),
    AUTHORIZATION_CODE("authorization_code")
}
