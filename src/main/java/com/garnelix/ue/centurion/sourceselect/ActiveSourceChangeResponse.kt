/*
 * Carries an Int newInput, which can be reassigned, and a read-only Int reason.
 */
package com.garnelix.ue.centurion.sourceselect

data class ActiveSourceChangeResponse(var newInput: Int, val reason: Int) {
}
