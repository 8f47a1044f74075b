/*
 * Mutable data holder pairing the current host's ID with the ID of the host making the request.
 */
package com.peltedex.scorpius.common.model

data class MultiHostRequestControlModel(
	var currentHostID: String,
	var requesterHostId: String
)
