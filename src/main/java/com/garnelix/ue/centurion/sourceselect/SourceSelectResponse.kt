/*
 * Carries a single Int named connected and has no behavior.
 */
package com.garnelix.ue.centurion.sourceselect

data class SourceSelectResponse(val connected: Int) {
}
