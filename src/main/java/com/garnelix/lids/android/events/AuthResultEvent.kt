/*
 * Login outcome: the token call's result when success is true, otherwise an AuthError.
 */
package com.garnelix.lids.android.events

data class AuthResultEvent <R>(
    val success: Boolean,
    val result: R
): Event
