/*
 * Immutable pair of a dongle index and name, compared by value.
 */
package com.garnelix.ue.centurion.dongleselect

data class DongleSelectResponse(val index: Int, val dongleName: String)
