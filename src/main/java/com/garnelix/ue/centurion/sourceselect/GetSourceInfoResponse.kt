/*
 * Carries a mutable count, an Int host and an Int list named reversed.
 */
package com.garnelix.ue.centurion.sourceselect

data class GetSourceInfoResponse(var count: Int, val host: Int, val reversed: List<Int>) {
}
