/*
 * Names the authentication types; OAUTH2 is its only constant.
 */
package com.garnelix.lids.android.auth

enum class AuthType {
    OAUTH2
}
