/*
 * Reports the browser returning without a redirect; isLogout tells which pass was running.
 */
package com.garnelix.lids.android.events

data class CustomTabClosedEvent(val isLogout: Boolean): Event
