/*
 * Carries a success flag with a result of any type, published as an Event.
 */
package com.garnelix.lids.android.events

data class AuthEvent <R>(
    val success: Boolean,
    val result: R
): Event
