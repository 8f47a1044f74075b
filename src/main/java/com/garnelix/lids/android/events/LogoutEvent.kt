/*
 * Logout outcome; the activity sends a null error when success is true.
 */
package com.garnelix.lids.android.events

import com.garnelix.lids.android.auth.model.AuthError

data class LogoutEvent(
    val success: Boolean,
    val error: AuthError?
): Event
